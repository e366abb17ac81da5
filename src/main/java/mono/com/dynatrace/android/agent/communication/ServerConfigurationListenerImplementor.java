/*
 * Forwards server configuration change notifications from the Java agent to a managed .NET
 * listener through one native method. Class loading registers that method with the Mono runtime,
 * and construction creates the managed peer. monodroidAddReference and monodroidClearReferences
 * manage a list that keeps referenced Java objects reachable.
 */
package mono.com.dynatrace.android.agent.communication;

public class ServerConfigurationListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.dynatrace.android.agent.communication.ServerConfigurationListener
{
	/** @hide */
	public static final String __md_methods = 
			"n_onServerConfigurationChanged:(Lcom/dynatrace/android/agent/conf/ServerConfiguration;)V:GetOnServerConfigurationChanged_Lcom_dynatrace_android_agent_conf_ServerConfiguration_Handler:Com.Dynatrace.Android.Agent.Communication.IServerConfigurationListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"";
	static {
		mono.android.Runtime.register ("Com.Dynatrace.Android.Agent.Communication.IServerConfigurationListenerImplementor, Dynatrace.Xamarin.Binding.Android", ServerConfigurationListenerImplementor.class, __md_methods);
	}


	public ServerConfigurationListenerImplementor ()
	{
		super ();
		// The empty signature string and empty argument array select the managed type's
		// parameterless constructor.
		if (getClass () == ServerConfigurationListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Dynatrace.Android.Agent.Communication.IServerConfigurationListenerImplementor, Dynatrace.Xamarin.Binding.Android", "", this, new java.lang.Object[] {  });
	}


	public void onServerConfigurationChanged (com.dynatrace.android.agent.conf.ServerConfiguration p0)
	{
		n_onServerConfigurationChanged (p0);
	}

	private native void n_onServerConfigurationChanged (com.dynatrace.android.agent.conf.ServerConfiguration p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use, so clearing before any add does nothing; adding the
		// same object twice keeps two entries.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
