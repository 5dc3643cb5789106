package app.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import gf.GaloisField;

import org.junit.Test;

import java.util.Arrays;

public class TypedTaskTest {
    // The QR code field GF(256), x^8 + x^4 + x^3 + x^2 + 1, generator powers from 0.
    private static final GaloisField QR_FIELD = new GaloisField(0x011D, 256, 0);
    // "HELLO WORLD" as the data codewords of a version 1-M QR code, and its ten check codewords.
    private static final int[] DATA = {32, 91, 11, 120, 209, 114, 220, 77, 67, 64, 236, 17, 236, 17, 236, 17};
    private static final int[] CHECK = {196, 35, 39, 119, 235, 215, 231, 226, 93, 23};

    @Test
    public void writesTheReedSolomonCheckCodewords() {
        TypedTask encoder = new TypedTask(QR_FIELD);
        // copyOf zero-fills the tail. correctErrors writes the check codewords into those last
        // CHECK.length slots.
        int[] codewords = Arrays.copyOf(DATA, DATA.length + CHECK.length);
        // Every entry before the last ten is treated as data.
        encoder.correctErrors(codewords, CHECK.length);
        assertArrayEquals(CHECK, Arrays.copyOfRange(codewords, DATA.length, codewords.length));

        // A leading zero codeword leaves the message polynomial, and so its check codewords, unchanged.
        int[] padded = new int[1 + DATA.length + CHECK.length];
        System.arraycopy(DATA, 0, padded, 1, DATA.length);
        encoder.correctErrors(padded, CHECK.length);
        assertArrayEquals(CHECK, Arrays.copyOfRange(padded, 1 + DATA.length, padded.length));
    }

    @Test
    public void needsCheckAndDataCodewords() {
        TypedTask encoder = new TypedTask(QR_FIELD);
        // Zero check codewords is rejected.
        assertEquals("No error correction bytes", assertThrows(IllegalArgumentException.class,
                () -> encoder.correctErrors(new int[4], 0)).getMessage());
        // A check count equal to the array length leaves no data codewords.
        assertEquals("No data bytes provided", assertThrows(IllegalArgumentException.class,
                () -> encoder.correctErrors(new int[4], 4)).getMessage());
    }
}
