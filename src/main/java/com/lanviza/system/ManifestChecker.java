/*
 * Checks, at most once until resetChecks, that the host app declares the feedback activity and
 * holds the network state permission. For whichever is absent it dispatches MissingActivityEvent
 * or MissingPermissionEvent and logs a warning. Declared activity names and granted permission
 * names are read from PackageManager on first use and cached in sets. A set that came back empty
 * is fetched again on the next call, so the cache holds only once something was found. resetChecks
 * clears the once-only flags but keeps the cached sets.
 */
package com.lanviza.system;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.lanviza.LogTags;
import com.lanviza.dispatch.EventDispatcher;
import com.lanviza.events.MissingActivityEvent;
import com.lanviza.events.MissingPermissionEvent;

import java.util.HashSet;
import java.util.Set;

public class ManifestChecker {

    private final Set<String> activities = new HashSet<String>();
    private final Set<String> permissions = new HashSet<String>();
    private boolean activityChecked = false;
    private boolean permissionChecked = false;

    Set<String> getActivities(Context context) {

        // fetch activity list when needed
        if (activities.size() == 0) {
            try {
                PackageManager packageManager = context.getPackageManager();
                // The package name comes from the application context; if the package is not found
                // the exception is swallowed and the set stays empty.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_ACTIVITIES);

                // activities is null when the manifest declares none, leaving the set empty.
                if (packageInfo.activities != null) {
                    for (ActivityInfo activityInfo : packageInfo.activities) {
                        activities.add(activityInfo.name);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        return activities;
    }

    Set<String> getPermissions(Context context) {

        // fetch granted permission list when needed
        if (permissions.size() == 0) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_PERMISSIONS);

                for (int i = 0; packageInfo.requestedPermissions != null && i < packageInfo.requestedPermissions.length; i++) {
                    // Only permissions flagged as granted are kept; requestedPermissionsFlags is
                    // read only on API 16 and up, so on older versions the set stays empty.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ((packageInfo.requestedPermissionsFlags[i] & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0)) {
                        permissions.add(packageInfo.requestedPermissions[i]);
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
            }
        }

        return permissions;
    }

    public void checkFeedbackActivity(Context context, EventDispatcher dispatcher) {
        if (activityChecked) {
            return;
        }

        Set<String> activities = getActivities(context);

        if (!activities.contains("com.lanviza.activities.ProvideFeedbackActivity")) {
            dispatcher.dispatch(new MissingActivityEvent());
            Log.w(LogTags.TAG, "You must add <activity android:name=\"com.lanviza.activities.ProvideFeedbackActivity\" android:configChanges=\"orientation|screenSize\"/> to your AndroidManifest.xml in order to enable auto updates. See: https://docs.vendor.example/Android/Manual_integration_with_Eclipse_and_Ant.html");
        }

        // Set whether or not the activity was found, so the event and warning come at most once
        // until resetChecks.
        activityChecked = true;
    }

    public void checkNetworkPermission(Context context, EventDispatcher dispatcher) {
        if (permissionChecked) {
            return;
        }

        Set<String> permissions = getPermissions(context);

        // Exact, case-sensitive lookup of the permission name in the granted set.
        if (!permissions.contains("android.permission.ACCESS_NETWORK_STATE")) {
            dispatcher.dispatch(new MissingPermissionEvent());
            Log.w(LogTags.TAG, "You must add <uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" /> to your AndroidManifest.xml in order to enable auto updates. See: https://docs.vendor.example/Android/Manual_integration_with_Eclipse_and_Ant.html");
        }

        permissionChecked = true;
    }

    public void resetChecks() {
        activityChecked = false;
        permissionChecked = false;
    }

}
