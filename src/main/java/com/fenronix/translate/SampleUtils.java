/*
 * Resamples 16-bit PCM byte arrays from one sample rate to another with the SSRC converter, whose
 * constructor does all of the conversion. Both overloads wrap the input in a stream and return a
 * Pair of the converter's output buffer and the size from getBufferDataSize, or null if the
 * conversion throws an IOException.
 */
package com.fenronix.translate;

import android.support.v4.util.Pair;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SampleUtils {

    /**
     * Writes through the caller's output stream, which is left open. Only the input stream is
     * closed, in the finally block, even when the method returns null.
     */
    public static Pair resample(byte[] input, int fromSampleRate, OutputStream outputStream, int toSampleRate, int channelsNum) {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(input);

        Pair outPair = null;
        byte[] outbuffer;
        try {
            // 执行转换
            SSRC ssrc = new SSRC(inputStream, outputStream, fromSampleRate, toSampleRate, channelsNum, 2, 2, 1, Integer.MAX_VALUE, 0, 0, true);
            outbuffer = ssrc.getOutBuffer();
            int len = ssrc.getBufferDataSize();
            Log.e("multilingual", "resample: "+len );

            outPair = new Pair<byte[], Integer>(outbuffer, len);
        } catch (IOException e) {
            e.printStackTrace();
            return outPair;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return outPair;
    }

    /**
     * Same conversion, but with a private in-memory output stream, so the result is available only
     * through the returned Pair. Both streams are closed afterwards.
     */
    public static Pair resample(byte[] input, int fromSampleRate, int toSampleRate, int channelsNum) {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(input);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        Pair outPair = null;
        byte[] outbuffer;
        try {
            // 执行转换
            SSRC ssrc = new SSRC(inputStream, outStream, fromSampleRate, toSampleRate, channelsNum, 2, 2, 1, Integer.MAX_VALUE, 0, 0, true);
            outbuffer = ssrc.getOutBuffer();
            int len = ssrc.getBufferDataSize();
            Log.e("len", "resample: "+len );
            outPair = new Pair<byte[], Integer>(outbuffer, len);
        } catch (IOException e) {
            e.printStackTrace();
            return outPair;
        } finally {
            try {
                inputStream.close();
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return outPair;
    }
}
