// Stand-in for the Dynatrace Android agent (not served here): only what the app's listener peers implement.
package com.dynatrace.android.agent;

import android.app.Application;

import com.dynatrace.android.agent.conf.Configuration;
import com.dynatrace.android.agent.conf.PrivacyRules;
import com.dynatrace.android.agent.conf.ServerConfiguration;
import com.dynatrace.android.agent.data.Session;

public interface AgentStateListener {
    void onAgentStarted(Application application, Configuration configuration, ServerConfiguration serverConfiguration, PrivacyRules privacyRules);

    void onNewSessionStarted(ServerConfiguration serverConfiguration, Session session, int serverId, SrParameterListener listener);

    void onServerConfigurationChanged(ServerConfiguration serverConfiguration);

    void onServerIdForceChanged(int serverId);

    void onSessionStatusChanged(Session session, ServerConfiguration serverConfiguration, SrParameterListener listener);

    interface SrParameterListener {
        void onSrParameterReady(Session session, String parameter);
    }
}
