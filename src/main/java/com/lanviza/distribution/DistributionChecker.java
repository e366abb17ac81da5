/*
 * Looks up a distribution status for an app token and reports it to a listener.
 */
package com.lanviza.distribution;

import com.lanviza.DistributionStatusListener;

public interface DistributionChecker {
    void fetchStatus(String appToken, DistributionStatusListener listener);
}
