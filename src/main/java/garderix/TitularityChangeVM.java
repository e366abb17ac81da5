/*
 * Gives a ViewModel a Java-side peer backed by managed .NET code. The static block registers the
 * class with the Mono runtime using an empty method table, so no Java method forwards into managed
 * code. The no-argument constructor creates the managed object.
 */
package garderix;

public class TitularityChangeVM
	extends androidx.lifecycle.ViewModel
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.TitularityChange.TitularityChangeViewModel.TitularityChangeVM, EnelBrasil-Rio.Droid", TitularityChangeVM.class, __md_methods);
	}

	public TitularityChangeVM ()
	{
		super ();
		if (getClass () == TitularityChangeVM.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.TitularityChange.TitularityChangeViewModel.TitularityChangeVM, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}

	/**
	 * The list is created lazily on the first add. It holds strong references, so the Java garbage
	 * collector keeps those objects alive until monodroidClearReferences empties it.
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
