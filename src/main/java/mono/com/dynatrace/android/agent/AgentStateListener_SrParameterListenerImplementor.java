/*
 * Hands the onSrParameterReady callback, which carries a session plus a string parameter, to
 * managed code through one registered native method. The static block registers the class at load
 * time, and the constructor activates a managed peer for the exact class only. refList holds the
 * objects that the runtime wants kept alive alongside this peer.
 */
package mono.com.dynatrace.android.agent;

public class AgentStateListener_SrParameterListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.dynatrace.android.agent.AgentStateListener.SrParameterListener
{
	/**
	 * The signature (…Session;Ljava/lang/String;)V means a Session and a String with a void
	 * return. The String crosses as a Java object reference.
	 */
	public static final String __md_methods =
			"n_onSrParameterReady:(Lcom/dynatrace/android/agent/data/Session;Ljava/lang/String;)V:GetOnSrParameterReady_Lcom_dynatrace_android_agent_data_Session_Ljava_lang_String_Handler:Dynatrace.Xamarin.Binding.Android.IAgentStateListenerSrParameterListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"";
	static {
		mono.android.Runtime.register ("Dynatrace.Xamarin.Binding.Android.IAgentStateListenerSrParameterListenerImplementor, Dynatrace.Xamarin.Binding.Android", AgentStateListener_SrParameterListenerImplementor.class, __md_methods);
	}


	public AgentStateListener_SrParameterListenerImplementor ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == AgentStateListener_SrParameterListenerImplementor.class)
			mono.android.TypeManager.Activate ("Dynatrace.Xamarin.Binding.Android.IAgentStateListenerSrParameterListenerImplementor, Dynatrace.Xamarin.Binding.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onSrParameterReady (com.dynatrace.android.agent.data.Session session, java.lang.String parameter)
	{
		// Both arguments pass through untouched, including a null parameter string.
		n_onSrParameterReady (session, parameter);
	}

	private native void n_onSrParameterReady (com.dynatrace.android.agent.data.Session session, java.lang.String parameter);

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
		if (refList != null)
			refList.clear ();
	}
}
