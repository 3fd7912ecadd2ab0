/*
 * signData signs bytes with SHA256withRSA and returns the signature as unwrapped Base64. The key
 * comes from the synchronized key(), which builds it on first use and caches it in a static field,
 * so every later signature in the process uses the same key.
 */
package com.fenvalor.MediaTemplate;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs view requests (SHA256withRSA, Base64). The key is the PKCS#8 PEM in the setting
 * "fenvalor.signingKey" (a system property); without one, a key made for this process is used.
 */
public class PemUtil {
    private static PrivateKey privateKey;

    public static String signData(byte[] data) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key());
        signature.update(data);
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }

    /**
     * If the PEM is malformed, decoding throws before the field is assigned, so privateKey stays
     * null and the next call tries again.
     */
    private static synchronized PrivateKey key() throws Exception {
        if (privateKey == null) {
            String pem = System.getProperty("fenvalor.signingKey");
            if (pem != null) {
                // Strips the BEGIN/END marker lines and all whitespace, leaving only the Base64
                // body that PKCS8EncodedKeySpec expects.
                String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
                privateKey = KeyFactory.getInstance("RSA")
                        .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(body, Base64.DEFAULT)));
            } else {
                // A generated key lasts only for this process, so signatures from different runs
                // are made with different keys.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                privateKey = generator.generateKeyPair().getPrivate();
            }
        }
        return privateKey;
    }
}
