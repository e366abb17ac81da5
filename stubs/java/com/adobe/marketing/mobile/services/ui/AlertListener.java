// Stand-in for Adobe Mobile services (not served here): only what the app's listener peers implement.
package com.adobe.marketing.mobile.services.ui;

public interface AlertListener {
    void onDismiss();

    void onError(UIError error);

    void onNegativeResponse();

    void onPositiveResponse();

    void onShow();
}
