/*
 * Static helper that cuts or zero-pads a string's UTF-8 bytes to a requested length.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Turns a digest text into key material of a fixed length.
 */
public final class KeyDeriver {

    private KeyDeriver() {
    }

    /** The first n bytes of the text's UTF-8 form, padded with zero bytes when it is shorter: always exactly n bytes. */
    public static byte[] deriveBytes(String text, int n) {
        // Arrays.copyOf does both the cutting and the padding. For example, "abc" with n 5 gives
        // 61 62 63 00 00, and a negative n throws NegativeArraySizeException.
        return Arrays.copyOf(text.getBytes(StandardCharsets.UTF_8), n);
    }
}
