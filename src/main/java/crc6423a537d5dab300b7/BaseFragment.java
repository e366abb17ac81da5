package crc6423a537d5dab300b7;

/**
 * Java peer for the app's managed base fragment; it forwards no callbacks of its own.
 */
public class BaseFragment
	extends androidx.fragment.app.Fragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		// Registers this peer with the managed runtime. The method list is empty, so no fragment
		// callbacks are forwarded.
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Base.BaseFragment, EnelBrasil-Rio.Droid", BaseFragment.class, __md_methods);
	}


	public BaseFragment ()
	{
		super ();
		// Only an exact BaseFragment activates this managed type. Subclasses activate their own.
		if (getClass () == BaseFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Base.BaseFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public BaseFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The layout id becomes the managed constructor's single Int32 argument.
		if (getClass () == BaseFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Base.BaseFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}

	/**
	 * Holds managed references so the Java objects stay reachable until the list is cleared.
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
