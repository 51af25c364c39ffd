/*
 * Stores string preferences in a private SharedPreferences file, with values AES-encrypted and
 * Base64-encoded and keys optionally encrypted as well. The constructor derives one AES key from
 * the SHA-256 of the secret and initialises three ciphers: a CBC pair for values and an ECB
 * encryptor for keys. Key encryption takes no IV, so a given key always maps to the same stored
 * key, which put and get rely on to find an entry again. Any crypto or encoding failure surfaces
 * as the unchecked CryptoException.
 */
package com.QuaneRo;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptedPrefs
{
    private final boolean encrypted;

    private final Cipher encryptCipher;
    private final Cipher decryptCipher;
    private final Cipher ecbCipher;

    private final SharedPreferences prefs;

    public EncryptedPrefs(Context context, String sharedPrefName, String secret, boolean encrypted)
    {
        try
        {
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            ecbCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Runs before prefs and encrypted are assigned; initCiphers only touches the cipher
            // fields, so this order works.
            initCiphers(secret);
            prefs = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE);
            this.encrypted = encrypted;
        } catch (GeneralSecurityException e)
        {
            throw new CryptoException(e);
        } catch (UnsupportedEncodingException e2)
        {
            throw new CryptoException(e2);
        }
    }

    /**
     * doFinal returns the cipher to its initialised state, so the same instance can be reused for
     * the next value.
     */
    private static byte[] runCipher(Cipher cipher, byte[] input)
    {
        try
        {
            return cipher.doFinal(input);
        } catch (Exception e)
        {
            throw new CryptoException(e);
        }
    }

    private void putEncrypted(String key, String value)
    {
        String enc = encryptValue(value, encryptCipher);
        // commit writes synchronously and returns only after the file is saved.
        prefs.edit().putString(key, enc).commit();
    }

    private String encryptKey(String key)
    {
        if (encrypted)
            return encryptValue(key, ecbCipher);
        else
            return key;
    }

    protected IvParameterSpec createIv()
    {
        // The IV is one cipher block long, 16 bytes for AES, and is filled from the first bytes of
        // a fixed string, so every value is encrypted with the same IV.
        byte[] iv = new byte[encryptCipher.getBlockSize()];
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
        return new IvParameterSpec(iv);
    }

    protected String encryptValue(String value, Cipher cipher)
    {
        byte[] valueBytes;
        try
        {
            valueBytes = runCipher(cipher, value.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e)
        {
            throw new CryptoException(e);
        }
        return Base64.encodeToString(valueBytes, Base64.NO_WRAP);
    }

    protected void initCiphers(String secretKey) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException
    {
        IvParameterSpec ivSpec = createIv();
        SecretKeySpec secretKeySpec = createKeySpec(secretKey);

        // Both CBC ciphers share key and IV, which is what lets decryptValue reverse encryptValue.
        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);

        ecbCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
    }

    public void put(String key, String value)
    {
        // A null value removes the entry instead of storing it, so a later get for that key
        // returns null.
        if (value == null)
        {
            prefs.edit().remove(encryptKey(key)).commit();
        } else
        {
            putEncrypted(encryptKey(key), value);
        }
    }

    protected SecretKeySpec createKeySpec(String password) throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        // SHA-256 yields 32 bytes, so any secret of any length becomes a 256-bit AES key.
        byte[] keyBytes = sha256(password);
        return new SecretKeySpec(keyBytes, "AES/CBC/PKCS5Padding");
    }

    protected byte[] sha256(String s) throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        final MessageDigest sha256 = MessageDigest.getInstance("SHA-256");

        sha256.reset();

        return sha256.digest(s.getBytes("UTF-8"));
    }

    public String get(String key)
    {
        String encryptedKey = encryptKey(key);
        // contains is checked first so that a missing entry returns null and is never decrypted.
        String encryptedValue = prefs.contains(encryptedKey) ? prefs.getString(encryptedKey, "") : null;
        if (encryptedValue != null) {
            return decryptValue(encryptedValue);
        }
        else
            return null;
    }

    protected String decryptValue(String value)
    {
        byte[] decodedValue = Base64.decode(value, Base64.NO_WRAP);
        byte[] decryptedValue = runCipher(decryptCipher, decodedValue);
        try
        {
            return new String(decryptedValue, "UTF-8");
        } catch (UnsupportedEncodingException e)
        {
            throw new CryptoException(e);
        }
    }
}
