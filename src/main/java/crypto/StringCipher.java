/*
 * Encrypts the values that are kept in preferences: AES with the app's default key, the result
 * as Base64 text.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StringCipher {

    /**
     * The key's UTF-8 bytes become the AES key, so their count must be a valid AES key length or
     * init throws.
     */
    public static String defaultKey() {
        return "vkeyid_settings_";
    }

    public static String encrypt(String key, String value) throws Exception {
        // Encrypts the UTF-8 bytes with PKCS5 padding and returns Base64 without line breaks;
        // decrypt undoes each step in reverse.
        byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String value) throws Exception {
        // Throws when value is not Base64 of a whole number of cipher blocks; a wrong key usually
        // fails the padding check.
        byte[] data = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(value, Base64.NO_WRAP));
        return new String(data, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // ECB mode takes no IV, so the key alone configures the cipher.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
