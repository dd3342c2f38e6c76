/*
 * encrypt derives the key, draws a random IV, puts it before the cipher bytes and Base64-encodes
 * the whole; decrypt undoes that layout. Both build the key through secretKey, so the same key
 * text on both sides yields the same AES key. Every failure surfaces as a
 * GeneralSecurityException.
 */
package com.briderel.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The body cipher of requests and answers: AES/CBC/PKCS5Padding with the SHA-256 of the key, a
 * fresh 16-byte IV in front of the cipher bytes, all as Base64. Plain JVM code, so the server
 * replacement uses it too.
 */
public class CryptoUtil {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String encrypt(String plain, String key) throws GeneralSecurityException {
        return encrypt(plain.getBytes(StandardCharsets.UTF_8), key);
    }

    public static String encrypt(byte[] data, String key) throws GeneralSecurityException {
        // A fresh random IV on every call makes equal plaintexts encrypt differently; decrypt
        // reads it back from the first 16 bytes.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(data);
        byte[] out = Arrays.copyOf(iv, iv.length + body.length);
        System.arraycopy(body, 0, out, iv.length, body.length);
        return Base64.getEncoder().encodeToString(out);
    }

    public static byte[] decrypt(String cipherText, String key) throws GeneralSecurityException {
        byte[] all;
        try {
            all = Base64.getDecoder().decode(cipherText.trim());
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("not Base64", e);
        }
        // The minimum is 16 IV bytes plus one 16-byte cipher block, since CBC with padding never
        // produces less.
        if (all.length < 32) {
            throw new GeneralSecurityException("too short");
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(all, 0, 16));
        // A wrong key or damaged data normally fails the padding check here and throws.
        return cipher.doFinal(all, 16, all.length - 16);
    }

    private static SecretKeySpec secretKey(String key) throws GeneralSecurityException {
        if (key == null || key.isEmpty()) {
            throw new GeneralSecurityException("no key");
        }
        // SHA-256 yields 32 bytes, so any non-empty key text gives an AES-256 key.
        return new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                .digest(key.getBytes(StandardCharsets.UTF_8)), "AES");
    }
}
