// Stand-in for the Dynatrace Android agent (not served here): only what the app's listener peers implement.
package com.dynatrace.android.agent.communication;

import com.dynatrace.android.agent.conf.ServerConfiguration;

public interface ServerConfigurationListener {
    void onServerConfigurationChanged(ServerConfiguration serverConfiguration);
}
