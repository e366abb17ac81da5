// Stand-in for Adobe Mobile services (not served here): only what the app's listener peers implement.
package com.adobe.marketing.mobile.services;

public interface DeviceInforming {
    interface NetworkConnectionActiveListener {
        void onActive();
    }
}
