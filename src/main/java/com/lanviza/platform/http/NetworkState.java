package com.lanviza.platform.http;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The device's connectivity and Wi-Fi services, set up when a session begins.
 */
public class NetworkState {
    private static NetworkState instance;

    private final ConnectivityManager connectivity;
    private final WifiManager wifi;

    private NetworkState(ConnectivityManager connectivity, WifiManager wifi) {
        this.connectivity = connectivity;
        this.wifi = wifi;
    }

    public static synchronized void init(ConnectivityManager connectivity, WifiManager wifi) {
        instance = new NetworkState(connectivity, wifi);
    }

    public static synchronized NetworkState getInstance() {
        return instance;
    }

    public NetworkInfo getActiveNetworkInfo() {
        return connectivity == null ? null : connectivity.getActiveNetworkInfo();
    }

    public WifiInfo getWifiInfo() {
        return wifi == null ? null : wifi.getConnectionInfo();
    }
}
