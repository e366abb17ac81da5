package com.lanviza;

/**
 * Receives the answer of a distribution status request, once per request.
 */
public interface DistributionStatusListener {
    /**
     * This is called once for each getDistributionStatus request.
     */
    void onResponse(DistributionStatus status);
}
