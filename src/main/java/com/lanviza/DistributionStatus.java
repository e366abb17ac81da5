package com.lanviza;

/**
 * What the server says of the app's distribution: whether it is enabled and which update it offers.
 */
public interface DistributionStatus {
    String getAutoUpdateDownloadUrl();

    boolean isAutoUpdateAvailable();

    /**
     * This is the server's answer, and it is passed on unchanged.
     */
    boolean isEnabled();
}
