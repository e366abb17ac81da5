package com.lanviza.session;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * The system services the session's samplers and forms read.
 */
public class DeviceServices {
    public final PackageManager packageManager;
    public final ActivityManager activityService;
    public final ConnectivityManager connectivityService;
    public final SensorManager sensorService;
    public final TelephonyManager telephonyService;
    public final WifiManager wifiService;

    /**
     * Each service is fetched once here; getSystemService returns null for a service the device
     * lacks.
     */
    public DeviceServices(Context context) {
        packageManager = context.getPackageManager();
        activityService = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        connectivityService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        sensorService = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        telephonyService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Taken from the application context, so the WifiManager doesn't hold on to the given
        // context, such as an activity.
        wifiService = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
