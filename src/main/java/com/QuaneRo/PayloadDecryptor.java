/*
 * Turns hex text into bytes and decrypts them with AES in CBC mode and PKCS5 padding, under the
 * fixed key and IV below.
 */
package com.QuaneRo;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PayloadDecryptor {
    // Shared with the site builder's server, which encrypts the config under them
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    public static final String KEY = "f3a91c5e7b20d48a";
    public static final String IV = "6d0e82b4c9a1f357";

    public byte[] decrypt(String hex) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Each 16-character string gives 16 UTF-8 bytes, so this is AES-128.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"), new IvParameterSpec(IV.getBytes("UTF-8")));
        // doFinal throws when the byte count is not a whole number of 16-byte blocks or when the
        // padding is wrong.
        return cipher.doFinal(hexToBytes(hex));
    }

    private static byte[] hexToBytes(String hex) {
        if (hex.length() % 2 != 0)
            throw new IllegalArgumentException("Odd length of hex text");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0)
                throw new IllegalArgumentException("Not hex: " + hex.substring(2 * i, 2 * i + 2));
            // For "a3", high 10 and low 3 give 163, which is stored as the byte -93.
            bytes[i] = (byte) (high * 16 + low);
        }
        return bytes;
    }
}
