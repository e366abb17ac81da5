/*
 * Lets managed code receive the network-connection-active callback. When Java calls onActive, it
 * goes straight to a native method, which the runtime binds to a managed handler when the class is
 * registered at load time. Constructing this exact class also creates its managed peer.
 */
package mono.com.adobe.marketing.mobile.services;

public class DeviceInforming_NetworkConnectionActiveListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.adobe.marketing.mobile.services.DeviceInforming.NetworkConnectionActiveListener
{
	/**
	 * Each line of this table reads name:JNI signature:handler getter:connector type. Here
	 * n_onActive takes no arguments and returns void, hence ()V.
	 */
	public static final String __md_methods =
			"n_onActive:()V:GetOnActiveHandler:Com.Adobe.Marketing.Mobile.Services.IDeviceInformingNetworkConnectionActiveListenerInvoker, Adobe.ACPCore.Android\n" +
			"";
	static {
		mono.android.Runtime.register ("Com.Adobe.Marketing.Mobile.Services.IDeviceInformingNetworkConnectionActiveListenerImplementor, Adobe.ACPCore.Android", DeviceInforming_NetworkConnectionActiveListenerImplementor.class, __md_methods);
	}


	public DeviceInforming_NetworkConnectionActiveListenerImplementor ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == DeviceInforming_NetworkConnectionActiveListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Adobe.Marketing.Mobile.Services.IDeviceInformingNetworkConnectionActiveListenerImplementor, Adobe.ACPCore.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onActive ()
	{
		n_onActive ();
	}

	private native void n_onActive ();

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on first use, so a peer that is never given a reference holds none.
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
