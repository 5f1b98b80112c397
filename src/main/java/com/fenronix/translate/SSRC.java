package com.fenronix.translate;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * Sample-rate converter for interleaved 16-bit little-endian PCM. The conversion runs in the
 * constructor: it reads the input, filters it with a Kaiser-windowed sinc low-pass (cut off below
 * the lower of both Nyquist rates) while resampling, writes the result to the output stream and
 * keeps it for getOutBuffer().
 */
public class SSRC {

    /** Zero crossings of the sinc on each side of the filter centre. */
    private static final int ZERO_CROSSINGS = 16;
    /** Kaiser window shape; about 90 dB of stop-band attenuation. */
    private static final double KAISER_BETA = 8.6;
    /** Pass band as a share of the lower Nyquist rate, leaving room for the transition band. */
    private static final double PASS_BAND = 0.92;

    private final byte[] outBuffer;
    private final int bufferDataSize;

    /**
     * @param in          source samples
     * @param out         receives the converted samples
     * @param sfrq        source sample rate (Hz)
     * @param dfrq        destination sample rate (Hz)
     * @param nch         number of interleaved channels
     * @param bps         bytes per source sample (only 2, 16-bit, is supported)
     * @param dbps        bytes per destination sample (only 2, 16-bit, is supported)
     * @param gain        linear gain factor applied to the signal (1 keeps the level)
     * @param length      most source bytes read (Integer.MAX_VALUE reads to the end of the stream)
     * @param att         attenuation in dB (0 for none)
     * @param dither      0 rounds; any other value adds triangular dither of one step before rounding
     * @param twopass     true scales the whole result down when it would clip; false clips each sample
     */
    public SSRC(InputStream in, OutputStream out, int sfrq, int dfrq, int nch, int bps, int dbps,
                int gain, int length, int att, int dither, boolean twopass) throws IOException {
        if (bps != 2 || dbps != 2) {
            throw new IOException("only 16-bit samples are supported: " + bps + " -> " + dbps + " bytes");
        }
        if (sfrq <= 0 || dfrq <= 0 || nch <= 0) {
            throw new IOException("bad format: " + sfrq + " Hz -> " + dfrq + " Hz, " + nch + " channels");
        }
        byte[] src = readAll(in, length);
        int inFrames = src.length / (2 * nch);
        int outFrames = (int) ((long) inFrames * dfrq / sfrq);

        double scale = gain * Math.pow(10, -att / 20.0);
        double[] result = new double[outFrames * nch];
        if (sfrq == dfrq) {
            for (int i = 0; i < result.length; i++) {
                result[i] = sample(src, i) * scale;
            }
        } else {
            resample(src, inFrames, nch, sfrq, dfrq, scale, result);
        }

        double peak = 0;
        for (double v : result) {
            peak = Math.max(peak, Math.abs(v));
        }
        double norm = twopass && peak > Short.MAX_VALUE ? Short.MAX_VALUE / peak : 1.0;

        Random random = new Random();
        outBuffer = new byte[result.length * 2];
        for (int i = 0; i < result.length; i++) {
            double v = result[i] * norm;
            if (dither != 0) {
                v += random.nextDouble() - random.nextDouble();
            }
            long s = Math.round(v);
            s = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, s));
            outBuffer[2 * i] = (byte) s;
            outBuffer[2 * i + 1] = (byte) (s >> 8);
        }
        bufferDataSize = outBuffer.length;
        if (out != null) {
            out.write(outBuffer, 0, bufferDataSize);
            out.flush();
        }
    }

    private static void resample(byte[] src, int inFrames, int nch, int sfrq, int dfrq, double scale, double[] result) {
        // Cut-off relative to the source Nyquist rate; below 1 when converting down.
        double cutoff = PASS_BAND * Math.min(1.0, (double) dfrq / sfrq);
        double halfWidth = ZERO_CROSSINGS / cutoff;
        double i0Beta = I0Bessel.value(KAISER_BETA);
        int outFrames = result.length / nch;
        for (int n = 0; n < outFrames; n++) {
            double t = (double) n * sfrq / dfrq;
            int first = Math.max(0, (int) Math.ceil(t - halfWidth));
            int last = Math.min(inFrames - 1, (int) Math.floor(t + halfWidth));
            for (int k = first; k <= last; k++) {
                double x = t - k;
                double r = x / halfWidth;
                double window = I0Bessel.value(KAISER_BETA * Math.sqrt(Math.max(0, 1 - r * r))) / i0Beta;
                double h = cutoff * sinc(cutoff * x) * window * scale;
                for (int c = 0; c < nch; c++) {
                    result[n * nch + c] += h * sample(src, k * nch + c);
                }
            }
        }
    }

    private static double sinc(double x) {
        if (x == 0) {
            return 1.0;
        }
        double px = Math.PI * x;
        return Math.sin(px) / px;
    }

    private static int sample(byte[] src, int index) {
        return (short) ((src[2 * index] & 0xff) | (src[2 * index + 1] << 8));
    }

    private static byte[] readAll(InputStream in, int length) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int remaining = length;
        int n;
        while (remaining > 0 && (n = in.read(buf, 0, Math.min(buf.length, remaining))) != -1) {
            bytes.write(buf, 0, n);
            remaining -= n;
        }
        return bytes.toByteArray();
    }

    /** The converted samples; the first getBufferDataSize() bytes are valid. */
    public byte[] getOutBuffer() {
        return outBuffer;
    }

    public int getBufferDataSize() {
        return bufferDataSize;
    }
}
