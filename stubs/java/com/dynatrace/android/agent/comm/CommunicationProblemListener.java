// Stand-in for the Dynatrace Android agent (not served here): only what the app's listener peers implement.
package com.dynatrace.android.agent.comm;

public interface CommunicationProblemListener {
    void onError(Throwable throwable);

    void onFailure(int responseCode, String responseMessage, String body);
}
