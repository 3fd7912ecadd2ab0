/*
 * encrypt returns Base64, without line wraps, of a fresh 16-byte IV followed by the AES-CBC cipher
 * text, and decrypt splits that layout back apart; both derive the key again from the secret on
 * every call.
 */
package vn.alratia.android.sdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of the values kept in the SDK preferences; the key is derived from a secret with
 * SHA-256 and each value gets its own random IV, stored in front of the cipher text.
 */
public class CryptoUtilities {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private final SecureRandom random = new SecureRandom();

    public String encrypt(String plainText, String secret) {
        try {
            // 16 bytes is the AES block size, the IV length CBC requires.
            byte[] iv = new byte[16];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key(secret), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // A 20-byte text pads to 32 bytes, so out holds 48 bytes and the Base64 text is 64
            // characters.
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null plainText, surfaces as IllegalStateException with the
            // cause attached.
            throw new IllegalStateException("Cannot encrypt", e);
        }
    }

    /**
     * @return the plain text, or null when the value was not encrypted with this secret
     */
    public String decrypt(String encryptedText, String secret) {
        try {
            byte[] in = Base64.decode(encryptedText, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Input shorter than 16 bytes, bad Base64 or a padding failure all end in the catch
            // below.
            cipher.init(Cipher.DECRYPT_MODE, key(secret), new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.error("Cannot decrypt a stored value: " + e.getMessage());
            return null;
        }
    }

    private static SecretKeySpec key(String secret) throws Exception {
        // SHA-256 yields 32 bytes, so the key is AES-256.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(hash, "AES");
    }
}
