// Stand-in for Adobe Mobile services (not served here): only what the app's listener peers implement.
package com.adobe.marketing.mobile.services.ui;

public interface FloatingButtonListener {
    void onPanDetected();

    void onTapDetected();
}
