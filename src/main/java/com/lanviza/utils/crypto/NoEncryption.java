package com.lanviza.utils.crypto;

import java.security.GeneralSecurityException;

/**
 * Stands where no valid public key was given: nothing is encrypted, and asking for encryption
 * fails.
 */
public class NoEncryption implements Encryption, Encryption.Policy {
    @Override
    public Policy getPolicy() {
        return this;
    }

    @Override
    public byte[] encrypt(byte[] data) {
        // Returns the same array, not a copy, so changes to one show in the other.
        return data;
    }

    @Override
    public boolean shouldEncryptLogs() {
        return false;
    }

    @Override
    public boolean shouldEncryptScreenshots() {
        return false;
    }

    @Override
    public void setEncryptLogs(boolean encrypt) throws GeneralSecurityException {
        // Throws even for false, so no call to these setters ever succeeds.
        throw new GeneralSecurityException("No valid public key");
    }

    @Override
    public void setEncryptScreenshots(boolean encrypt) throws GeneralSecurityException {
        throw new GeneralSecurityException("No valid public key");
    }
}
