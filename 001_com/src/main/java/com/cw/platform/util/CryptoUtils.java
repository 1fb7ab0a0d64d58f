/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode. Encrypt draws a fresh random IV on every
 * call, puts it in front of the ciphertext and Base64-encodes the result with no line breaks.
 * Decrypt splits that same layout back apart, so both sides must use the same key text.
 */
package com.cw.platform.util;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密：密钥取自密钥文字的SHA-256前16字节，密文为Base64的(随机IV + 密文)
 */
public final class CryptoUtils {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private CryptoUtils() {
    }

    public static String Encrypt(String text, String key) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        byte[] encrypted = cipher.doFinal(text.getBytes("UTF-8"));
        // A 5-byte text pads to one 16-byte block, so all holds 32 bytes and the Base64 result is
        // 44 characters.
        byte[] all = new byte[IV_LENGTH + encrypted.length];
        System.arraycopy(iv, 0, all, 0, IV_LENGTH);
        System.arraycopy(encrypted, 0, all, IV_LENGTH, encrypted.length);
        return Base64.encodeToString(all, Base64.NO_WRAP);
    }

    public static String Decrypt(String text, String key) throws Exception {
        byte[] all = Base64.decode(text, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first 16 decoded bytes are the IV. A wrong key or altered data normally fails in
        // doFinal with a padding exception, which is passed on to the caller.
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(all, 0, IV_LENGTH));
        return new String(cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH), "UTF-8");
    }

    private static SecretKeySpec secretKey(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        // Only the first 16 of the 32 digest bytes are used, which gives a 128-bit AES key. The
        // same key text always yields the same key.
        return new SecretKeySpec(digest, 0, 16, "AES");
    }
}
