package com.ixbelix.driving.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the server's answers: the key's UTF-8 bytes cut or zero-padded to 16, PKCS5 padding,
 * Base64 text.
 */
public class KeyUtil {

    public static final int EncryptMode_Ecb = 1;

    /**
     * mode: EncryptMode_Ecb, the only mode the server uses. Returns null when the text cannot be
     * decrypted.
     */
    public static String AES_Decrypt(String text, String key, int mode) {
        try {
            byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
