package crc6423a537d5dab300b7;

/**
 * Java peer for the app's managed base activity; it forwards no callbacks of its own.
 */
public class BaseActivity
	extends androidx.fragment.app.FragmentActivity
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registers this peer with the managed runtime under its managed type name. __md_methods
		// is empty, so no methods are bound.
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Base.BaseActivity, EnelBrasil-Rio.Droid", BaseActivity.class, __md_methods);
	}


	public BaseActivity ()
	{
		super ();
		// Activation happens only for this exact class. A subclass peer activates its own managed
		// type instead.
		if (getClass () == BaseActivity.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Base.BaseActivity, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public BaseActivity (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == BaseActivity.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Base.BaseActivity, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * Keeps managed-side objects reachable from Java until monodroidClearReferences empties the
	 * list.
	 */
	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// The list is created lazily on the first reference.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
