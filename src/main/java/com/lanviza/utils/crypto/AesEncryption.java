package com.lanviza.utils.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC with PKCS#5 padding under the given key and IV. encryptAll sets the policy's starting
 * state for logs and screenshots.
 */
public class AesEncryption implements Encryption, Encryption.Policy {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;
    /**
     * volatile so a flag set on one thread is seen by readers on other threads.
     */
    private volatile boolean encryptLogs;
    private volatile boolean encryptScreenshots;

    public AesEncryption(byte[] key, byte[] iv, boolean encryptAll) {
        // Keys of 16, 24 or 32 bytes and a 16-byte IV are needed, or Cipher.init throws.
        this.key = new SecretKeySpec(key, "AES");
        this.iv = new IvParameterSpec(iv);
        // Both flags start from encryptAll; the setters change them independently afterwards.
        this.encryptLogs = encryptAll;
        this.encryptScreenshots = encryptAll;
    }

    @Override
    public Policy getPolicy() {
        return this;
    }

    @Override
    public byte[] encrypt(byte[] data) throws GeneralSecurityException {
        // A new Cipher is made per call, so concurrent calls share no cipher state.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return cipher.doFinal(data);
    }

    @Override
    public boolean shouldEncryptLogs() {
        return encryptLogs;
    }

    @Override
    public boolean shouldEncryptScreenshots() {
        return encryptScreenshots;
    }

    @Override
    public void setEncryptLogs(boolean encrypt) {
        encryptLogs = encrypt;
    }

    @Override
    public void setEncryptScreenshots(boolean encrypt) {
        encryptScreenshots = encrypt;
    }
}
