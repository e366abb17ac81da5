package com.lanviza.utils.crypto;

import java.security.GeneralSecurityException;

/**
 * Encrypts what the policy says should leave the device encrypted.
 */
public interface Encryption {
    Policy getPolicy();

    /**
     * NoEncryption returns the input unchanged.
     */
    byte[] encrypt(byte[] data) throws GeneralSecurityException;

    /**
     * Which data is encrypted. Without a valid key the setters throw.
     */
    interface Policy {
        boolean shouldEncryptLogs();

        boolean shouldEncryptScreenshots();

        /**
         * Throws GeneralSecurityException when no valid key can back the request.
         */
        void setEncryptLogs(boolean encrypt) throws GeneralSecurityException;

        void setEncryptScreenshots(boolean encrypt) throws GeneralSecurityException;
    }
}
