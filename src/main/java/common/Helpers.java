/*
 * Cipher helpers.
 */
package common;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;

public final class Helpers {

    /**
     * The IV for the cipher: the bytes of iv, cut or padded with zeros to the cipher's block size.
     */
    public static byte[] ivBytes(Cipher cipher, String iv) {
        return Arrays.copyOf(iv.getBytes(StandardCharsets.UTF_8), cipher.getBlockSize());
    }
}
