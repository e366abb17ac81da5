/*
 * Forwards rage-tap notifications from the Java listener interface into managed code. The static
 * initializer registers the class and its single native method with the Mono runtime. The
 * constructor activates the matching managed peer, and onRageTap hands its session, tap and flag
 * straight to the native method. A reference list, created on first use, keeps objects reachable
 * for the peer until it is cleared.
 */
package mono.com.dynatrace.android.ragetap.detection;


public class RageTapListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.dynatrace.android.ragetap.detection.RageTapListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onRageTap:(Lcom/dynatrace/android/agent/data/Session;Lcom/dynatrace/android/ragetap/detection/RageTap;Z)V:GetOnRageTap_Lcom_dynatrace_android_agent_data_Session_Lcom_dynatrace_android_ragetap_detection_RageTap_ZHandler:Com.Dynatrace.Android.Ragetap.Detection.IRageTapListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Dynatrace.Android.Ragetap.Detection.IRageTapListenerImplementor, Dynatrace.Xamarin.Binding.Android", RageTapListenerImplementor.class, __md_methods);
	}


	public RageTapListenerImplementor ()
	{
		super ();
		// Only an exact instance of this class triggers activation here; an instance of a subclass
		// skips this call.
		if (getClass () == RageTapListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Dynatrace.Android.Ragetap.Detection.IRageTapListenerImplementor, Dynatrace.Xamarin.Binding.Android", "", this, new java.lang.Object[] {  });
	}


	public void onRageTap (com.dynatrace.android.agent.data.Session p0, com.dynatrace.android.ragetap.detection.RageTap p1, boolean p2)
	{
		n_onRageTap (p0, p1, p2);
	}

	private native void n_onRageTap (com.dynatrace.android.agent.data.Session p0, com.dynatrace.android.ragetap.detection.RageTap p1, boolean p2);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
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
