package com.lanviza.modules.crash;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.lanviza.core.LifecycleModule;

/**
 * Power and storage state sent with session starts and crash reports.
 */
public class PowerMonitor extends LifecycleModule {
    /** True when the last battery broadcast says the device is plugged in. */
    public boolean isPowered(Context context) {
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }

    /** Bytes free for the app's files. */
    public long getFreeDiskSpace(Context context) {
        return context.getFilesDir().getUsableSpace();
    }
}
