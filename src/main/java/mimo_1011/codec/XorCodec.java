package mimo_1011.codec;

import strings.StringKeyer;

import java.io.UnsupportedEncodingException;

public class XorCodec {
    // XORs each byte with the key's characters, cycling through the key
    public static String decrypt(byte[] content, String key) {
        String keyString = StringKeyer.concat(key, "");
        int keyLength = keyString.length();
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (content[i] ^ keyString.charAt(i % keyLength));
        }

        try {
            return new String(content, "utf-8").intern();
        } catch (UnsupportedEncodingException ignore) {
        }
        return null;
    }

    public static byte[] encrypt(String content, String key) {
        byte[] contentArray = null;
        try {
            contentArray = content.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        int keyLength = key.length();
        for (int i = 0; i < contentArray.length; i++) {
            contentArray[i] = (byte) (contentArray[i] ^ key.charAt(i % keyLength));
        }
        return contentArray;
    }
}
