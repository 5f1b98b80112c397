// Stand-in for the Walle channel reader (not served): reads the channel that a packaging step wrote into the
// installed apk's signing block (an id-value pair holding JSON with a "channel" key); null when there is none.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            ByteBuffer block = readSigningBlock(apk);
            if (block == null) {
                return null;
            }
            while (block.remaining() >= 12) {
                long length = block.getLong();
                int id = block.getInt();
                int valueStart = block.position();
                if (id == CHANNEL_BLOCK_ID) {
                    byte[] value = new byte[(int) length - 4];
                    block.get(value);
                    return new JSONObject(new String(value, StandardCharsets.UTF_8)).optString("channel", null);
                }
                block.position(valueStart + (int) length - 4);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** The id-value pairs of the APK signing block, which sits just before the zip's central directory. */
    private static ByteBuffer readSigningBlock(RandomAccessFile apk) throws java.io.IOException {
        long fileLength = apk.length();
        for (long eocd = fileLength - 22; eocd >= Math.max(0, fileLength - 22 - 0xffff); eocd--) {
            apk.seek(eocd);
            if (Integer.reverseBytes(apk.readInt()) != 0x06054b50) {
                continue;
            }
            apk.seek(eocd + 16);
            long centralDir = Integer.reverseBytes(apk.readInt()) & 0xffffffffL;
            if (centralDir < 32) {
                return null;
            }
            byte[] footer = new byte[24];
            apk.seek(centralDir - 24);
            apk.readFully(footer);
            ByteBuffer f = ByteBuffer.wrap(footer).order(ByteOrder.LITTLE_ENDIAN);
            long size = f.getLong();
            if (!"APK Sig Block 42".equals(new String(footer, 8, 16, StandardCharsets.US_ASCII)) || size > centralDir) {
                return null;
            }
            byte[] pairs = new byte[(int) size - 24];
            apk.seek(centralDir - size);
            apk.readFully(pairs);
            return ByteBuffer.wrap(pairs).order(ByteOrder.LITTLE_ENDIAN);
        }
        return null;
    }
}
