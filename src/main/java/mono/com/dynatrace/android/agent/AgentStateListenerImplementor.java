/*
 * Carries agent lifecycle callbacks from the Java listener interface into managed code: agent
 * start, new session, session status change, server configuration change, and a forced server id
 * change. Loading the class runs the static block, which registers it and binds the five n_
 * natives listed in __md_methods; constructing it then activates a managed peer. Every override
 * passes all of its arguments unchanged to its native twin, and nothing is checked or transformed
 * on the Java side.
 */
package mono.com.dynatrace.android.agent;

public class AgentStateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.dynatrace.android.agent.AgentStateListener
{
	public static final String __md_methods =
			"n_onAgentStarted:(Landroid/app/Application;Lcom/dynatrace/android/agent/conf/Configuration;Lcom/dynatrace/android/agent/conf/ServerConfiguration;Lcom/dynatrace/android/agent/conf/PrivacyRules;)V:GetOnAgentStarted_Landroid_app_Application_Lcom_dynatrace_android_agent_conf_Configuration_Lcom_dynatrace_android_agent_conf_ServerConfiguration_Lcom_dynatrace_android_agent_conf_PrivacyRules_Handler:Dynatrace.Xamarin.Binding.Android.IAgentStateListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"n_onNewSessionStarted:(Lcom/dynatrace/android/agent/conf/ServerConfiguration;Lcom/dynatrace/android/agent/data/Session;ILcom/dynatrace/android/agent/AgentStateListener$SrParameterListener;)V:GetOnNewSessionStarted_Lcom_dynatrace_android_agent_conf_ServerConfiguration_Lcom_dynatrace_android_agent_data_Session_ILcom_dynatrace_android_agent_AgentStateListener_SrParameterListener_Handler:Dynatrace.Xamarin.Binding.Android.IAgentStateListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"n_onServerConfigurationChanged:(Lcom/dynatrace/android/agent/conf/ServerConfiguration;)V:GetOnServerConfigurationChanged_Lcom_dynatrace_android_agent_conf_ServerConfiguration_Handler:Dynatrace.Xamarin.Binding.Android.IAgentStateListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"n_onServerIdForceChanged:(I)V:GetOnServerIdForceChanged_IHandler:Dynatrace.Xamarin.Binding.Android.IAgentStateListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"n_onSessionStatusChanged:(Lcom/dynatrace/android/agent/data/Session;Lcom/dynatrace/android/agent/conf/ServerConfiguration;Lcom/dynatrace/android/agent/AgentStateListener$SrParameterListener;)V:GetOnSessionStatusChanged_Lcom_dynatrace_android_agent_data_Session_Lcom_dynatrace_android_agent_conf_ServerConfiguration_Lcom_dynatrace_android_agent_AgentStateListener_SrParameterListener_Handler:Dynatrace.Xamarin.Binding.Android.IAgentStateListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"";
	static {
		// This runs once, when the class is first loaded and before any instance exists, so the
		// natives are bound before a callback can reach them.
		mono.android.Runtime.register ("Dynatrace.Xamarin.Binding.Android.IAgentStateListenerImplementor, Dynatrace.Xamarin.Binding.Android", AgentStateListenerImplementor.class, __md_methods);
	}


	/**
	 * Activates the managed peer with no constructor arguments, but only when this exact class is
	 * instantiated. A subclass leaves activation to its own constructor, so that its peer gets the
	 * subclass's managed type.
	 */
	public AgentStateListenerImplementor ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == AgentStateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Dynatrace.Xamarin.Binding.Android.IAgentStateListenerImplementor, Dynatrace.Xamarin.Binding.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onAgentStarted (android.app.Application application, com.dynatrace.android.agent.conf.Configuration configuration, com.dynatrace.android.agent.conf.ServerConfiguration serverConfiguration, com.dynatrace.android.agent.conf.PrivacyRules privacyRules)
	{
		n_onAgentStarted (application, configuration, serverConfiguration, privacyRules);
	}

	private native void n_onAgentStarted (android.app.Application application, com.dynatrace.android.agent.conf.Configuration configuration, com.dynatrace.android.agent.conf.ServerConfiguration serverConfiguration, com.dynatrace.android.agent.conf.PrivacyRules privacyRules);


	@Override
	public void onNewSessionStarted (com.dynatrace.android.agent.conf.ServerConfiguration serverConfiguration, com.dynatrace.android.agent.data.Session session, int i, com.dynatrace.android.agent.AgentStateListener.SrParameterListener listener)
	{
		n_onNewSessionStarted (serverConfiguration, session, i, listener);
	}

	private native void n_onNewSessionStarted (com.dynatrace.android.agent.conf.ServerConfiguration serverConfiguration, com.dynatrace.android.agent.data.Session session, int i, com.dynatrace.android.agent.AgentStateListener.SrParameterListener listener);


	@Override
	public void onServerConfigurationChanged (com.dynatrace.android.agent.conf.ServerConfiguration serverConfiguration)
	{
		n_onServerConfigurationChanged (serverConfiguration);
	}

	private native void n_onServerConfigurationChanged (com.dynatrace.android.agent.conf.ServerConfiguration serverConfiguration);


	@Override
	public void onServerIdForceChanged (int serverId)
	{
		// The signature (I)V means a single int passed by value, and no range check is made on it
		// here.
		n_onServerIdForceChanged (serverId);
	}

	private native void n_onServerIdForceChanged (int serverId);


	@Override
	public void onSessionStatusChanged (com.dynatrace.android.agent.data.Session session, com.dynatrace.android.agent.conf.ServerConfiguration serverConfiguration, com.dynatrace.android.agent.AgentStateListener.SrParameterListener listener)
	{
		// The argument order differs from onNewSessionStarted, with session first here. The native
		// declaration and its signature entry follow this same order.
		n_onSessionStatusChanged (session, serverConfiguration, listener);
	}

	private native void n_onSessionStatusChanged (com.dynatrace.android.agent.data.Session session, com.dynatrace.android.agent.conf.ServerConfiguration serverConfiguration, com.dynatrace.android.agent.AgentStateListener.SrParameterListener listener);

	/**
	 * A lazily created list of Java objects that the runtime asks this peer to keep reachable. The
	 * list is only ever appended to or cleared.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// The null check covers a clear that arrives before any reference has been added.
		if (refList != null)
			refList.clear ();
	}
}
