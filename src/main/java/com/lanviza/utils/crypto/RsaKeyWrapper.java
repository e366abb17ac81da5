package com.lanviza.utils.crypto;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Wraps bytes with an RSA public key (Base64 X.509, PEM armour allowed), so only the holder of the
 * private key reads them.
 */
public class RsaKeyWrapper {
    private final PublicKey key;

    public RsaKeyWrapper(String publicKey) throws GeneralSecurityException {
        // Removes "-----BEGIN PUBLIC KEY-----" style lines and all whitespace, leaving the bare
        // Base64 body.
        String body = publicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        try {
            key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(body, Base64.DEFAULT)));
        } catch (IllegalArgumentException e) {
            // android.util.Base64 reports bad input with IllegalArgumentException. It is rethrown
            // as a checked exception, so callers handle a single type.
            throw new GeneralSecurityException("Public key is not Base64", e);
        }
    }

    /** The wrapped bytes, Base64 without line breaks. */
    public String encrypt(byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 padding caps the input at the key size in bytes minus 11, e.g. 245 bytes for a
        // 2048-bit key.
        return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
    }
}
