package crc6471204a0a72577adc;

/**
 * Java peer for the app's managed notifications fragment; it forwards no callbacks of its own.
 */
public class NotificationsFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Empty because this peer registers no overridden Java callbacks with the runtime.
		__md_methods = 
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MyEnel.Notification.Fragment.NotificationsFragment, EnelBrasil-Rio.Droid", NotificationsFragment.class, __md_methods);
	}


	public NotificationsFragment ()
	{
		super ();
		// Only the exact class activates its managed peer here; a subclass's own constructor does
		// that, so it is not activated twice.
		if (getClass () == NotificationsFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyEnel.Notification.Fragment.NotificationsFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public NotificationsFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == NotificationsFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyEnel.Notification.Fragment.NotificationsFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * Keeps every object passed to monodroidAddReference reachable from this peer until
	 * monodroidClearReferences runs.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created on the first add, so clearing before any add does nothing.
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
