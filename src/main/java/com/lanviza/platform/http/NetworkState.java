package com.lanviza.platform.http;

import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The device's Wi-Fi state, set up when a session begins.
 */
public class NetworkState {
    private static NetworkState instance;

    private final WifiManager wifi;

    private NetworkState(WifiManager wifi) {
        this.wifi = wifi;
    }

    /**
     * Each call replaces the instance. getInstance returns null until the first init.
     */
    public static synchronized void init(ConnectivityManager connectivity, WifiManager wifi) {
        instance = new NetworkState(wifi);
    }

    public static synchronized NetworkState getInstance() {
        return instance;
    }

    public WifiInfo getWifiInfo() {
        // Null when init was given no WifiManager.
        return wifi == null ? null : wifi.getConnectionInfo();
    }
}
