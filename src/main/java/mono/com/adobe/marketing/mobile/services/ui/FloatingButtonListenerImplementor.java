/*
 * Forwards tap and pan gestures reported for a floating button to managed code. The static block's
 * registration binds n_onTapDetected and n_onPanDetected to managed handlers, and each listener
 * method simply calls its native counterpart.
 */
package mono.com.adobe.marketing.mobile.services.ui;

public class FloatingButtonListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.adobe.marketing.mobile.services.ui.FloatingButtonListener
{
	/**
	 * Both entries are ()V, meaning no arguments and no return value. The trailing empty string
	 * only closes the concatenation.
	 */
	public static final String __md_methods =
			"n_onPanDetected:()V:GetOnPanDetectedHandler:Com.Adobe.Marketing.Mobile.Services.UI.IFloatingButtonListenerInvoker, Adobe.ACPCore.Android\n" +
			"n_onTapDetected:()V:GetOnTapDetectedHandler:Com.Adobe.Marketing.Mobile.Services.UI.IFloatingButtonListenerInvoker, Adobe.ACPCore.Android\n" +
			"";
	static {
		mono.android.Runtime.register ("Com.Adobe.Marketing.Mobile.Services.UI.IFloatingButtonListenerImplementor, Adobe.ACPCore.Android", FloatingButtonListenerImplementor.class, __md_methods);
	}


	public FloatingButtonListenerImplementor ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == FloatingButtonListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Adobe.Marketing.Mobile.Services.UI.IFloatingButtonListenerImplementor, Adobe.ACPCore.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onPanDetected ()
	{
		n_onPanDetected ();
	}

	private native void n_onPanDetected ();


	@Override
	public void onTapDetected ()
	{
		n_onTapDetected ();
	}

	private native void n_onTapDetected ();

	/**
	 * Holds strong references added by the runtime, so those Java objects are not collected while
	 * this peer lives. It stays null until the first add.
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
		if (refList != null)
			refList.clear ();
	}
}
