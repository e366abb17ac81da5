/*
 * Forwards distribution status responses from the Java listener interface into managed code. The
 * static initializer registers the native method for onResponse with the Mono runtime, the
 * constructor activates the managed peer, and onResponse passes the status object through
 * unchanged.
 */
package mono.com.lanviza;


public class DistributionStatusListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.lanviza.DistributionStatusListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onResponse:(Lcom/lanviza/DistributionStatus;)V:GetOnResponse_Lcom_lanviza_DistributionStatus_Handler:Com.Lanviza.IDistributionStatusListenerInvoker, LanviZa.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Lanviza.IDistributionStatusListenerImplementor, LanviZa.Android", DistributionStatusListenerImplementor.class, __md_methods);
	}


	public DistributionStatusListenerImplementor ()
	{
		super ();
		if (getClass () == DistributionStatusListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Lanviza.IDistributionStatusListenerImplementor, LanviZa.Android", "", this, new java.lang.Object[] {  });
	}


	public void onResponse (com.lanviza.DistributionStatus p0)
	{
		n_onResponse (p0);
	}

	private native void n_onResponse (com.lanviza.DistributionStatus p0);

	/**
	 * Holds the objects added for the peer; it stays null until the first monodroidAddReference,
	 * and monodroidClearReferences empties it but does not release it.
	 */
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
