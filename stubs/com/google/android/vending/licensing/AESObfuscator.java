package com.google.android.vending.licensing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the Play licensing library's AES obfuscator: AES under a key made from the salt, the
 * application id and the device id, so the stored text only reads back on the same install. The key
 * prefixes the plain text, so text stored under another key reads back as null.
 */
public class AESObfuscator implements Obfuscator {

    private final SecretKeySpec secret;

    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            digest.update((applicationId + deviceId).getBytes(StandardCharsets.UTF_8));
            secret = new SecretKeySpec(Arrays.copyOf(digest.digest(), 16), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String obfuscate(String original, String key) {
        byte[] plain = (key + "|" + original).getBytes(StandardCharsets.UTF_8);
        return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, plain), Base64.NO_WRAP);
    }

    @Override
    public String unobfuscate(String obfuscated, String key) {
        try {
            String plain = new String(run(Cipher.DECRYPT_MODE, Base64.decode(obfuscated, Base64.NO_WRAP)), StandardCharsets.UTF_8);
            String prefix = key + "|";
            return plain.startsWith(prefix) ? plain.substring(prefix.length()) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private byte[] run(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, secret);
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
