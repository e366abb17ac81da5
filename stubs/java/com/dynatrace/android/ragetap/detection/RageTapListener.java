// Stand-in for the Dynatrace Android agent (not served here): only what the app's listener peers implement.
package com.dynatrace.android.ragetap.detection;

import com.dynatrace.android.agent.data.Session;

public interface RageTapListener {
    void onRageTap(Session session, RageTap rageTap, boolean reported);
}
