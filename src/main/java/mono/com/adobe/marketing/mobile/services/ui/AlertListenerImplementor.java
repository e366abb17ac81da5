/*
 * Relays five alert callbacks from Java to managed handlers: show, dismiss, positive response,
 * negative response and error. The static block registers the class with the runtime under its
 * managed type name, which binds each native n_ method listed in __md_methods. Each public
 * override then calls its native twin with the same arguments. The constructor creates the managed
 * peer only for the exact class, and refList keeps Java objects reachable for as long as this peer
 * lives.
 */
package mono.com.adobe.marketing.mobile.services.ui;

public class AlertListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.adobe.marketing.mobile.services.ui.AlertListener
{
	/**
	 * Entries are separated by newlines and close with an empty string. The signature of n_onError
	 * ends in UIError;)V, meaning one UIError argument and a void return.
	 */
	public static final String __md_methods =
			"n_onDismiss:()V:GetOnDismissHandler:Com.Adobe.Marketing.Mobile.Services.UI.IAlertListenerInvoker, Adobe.ACPCore.Android\n" +
			"n_onError:(Lcom/adobe/marketing/mobile/services/ui/UIError;)V:GetOnError_Lcom_adobe_marketing_mobile_services_ui_UIError_Handler:Com.Adobe.Marketing.Mobile.Services.UI.IAlertListenerInvoker, Adobe.ACPCore.Android\n" +
			"n_onNegativeResponse:()V:GetOnNegativeResponseHandler:Com.Adobe.Marketing.Mobile.Services.UI.IAlertListenerInvoker, Adobe.ACPCore.Android\n" +
			"n_onPositiveResponse:()V:GetOnPositiveResponseHandler:Com.Adobe.Marketing.Mobile.Services.UI.IAlertListenerInvoker, Adobe.ACPCore.Android\n" +
			"n_onShow:()V:GetOnShowHandler:Com.Adobe.Marketing.Mobile.Services.UI.IAlertListenerInvoker, Adobe.ACPCore.Android\n" +
			"";
	static {
		mono.android.Runtime.register ("Com.Adobe.Marketing.Mobile.Services.UI.IAlertListenerImplementor, Adobe.ACPCore.Android", AlertListenerImplementor.class, __md_methods);
	}


	public AlertListenerImplementor ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == AlertListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Adobe.Marketing.Mobile.Services.UI.IAlertListenerImplementor, Adobe.ACPCore.Android", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onDismiss ()
	{
		n_onDismiss ();
	}

	private native void n_onDismiss ();


	@Override
	public void onError (com.adobe.marketing.mobile.services.ui.UIError error)
	{
		// The UIError object is handed on as it is, with no null check on the Java side.
		n_onError (error);
	}

	private native void n_onError (com.adobe.marketing.mobile.services.ui.UIError error);


	@Override
	public void onNegativeResponse ()
	{
		n_onNegativeResponse ();
	}

	private native void n_onNegativeResponse ();


	@Override
	public void onPositiveResponse ()
	{
		n_onPositiveResponse ();
	}

	private native void n_onPositiveResponse ();


	@Override
	public void onShow ()
	{
		n_onShow ();
	}

	private native void n_onShow ();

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
		// Clearing keeps the list object and releases only the held references. A call made before
		// any add does nothing.
		if (refList != null)
			refList.clear ();
	}
}
