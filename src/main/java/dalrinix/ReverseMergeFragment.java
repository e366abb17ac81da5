/*
 * Java peer of a managed fragment that overrides only the create and view-created callbacks.
 * Registration in the static block binds those two native methods to managed handlers. The
 * constructors activate the managed object, and the reference list holds Java objects for the
 * managed side until cleared.
 */
package dalrinix;

public class ReverseMergeFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each line has the form name:JNI signature:handler getter. The final empty string only
		// ends the concatenation.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.ReverseMerge.ReverseMergeFragment, EnelBrasil-Rio.Droid", ReverseMergeFragment.class, __md_methods);
	}


	public ReverseMergeFragment ()
	{
		super ();
		// The exact-class check keeps a Java subclass from activating this managed type; the
		// subclass's own constructor does that instead.
		if (getClass () == ReverseMergeFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.ReverseMerge.ReverseMergeFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public ReverseMergeFragment (int layoutId)
	{
		super (layoutId);
		// The layoutId is passed to the managed constructor whose single parameter is named as
		// System.Int32.
		if (getClass () == ReverseMergeFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.ReverseMerge.ReverseMergeFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	/**
	 * Null until the first monodroidAddReference call. Clearing empties the list but never sets it
	 * back to null.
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
