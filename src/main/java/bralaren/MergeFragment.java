/*
 * Bridges a managed fragment into Android. The static registration runs when the class loads,
 * before any native method can be called. The constructors pair each Java instance with a managed
 * one. onCreate and onViewCreated, called in that order by the fragment lifecycle, hand their
 * arguments to native code unchanged.
 */
package bralaren;

public class MergeFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Merge.MergeFragment, EnelBrasil-Rio.Droid", MergeFragment.class, __md_methods);
	}


	public MergeFragment ()
	{
		super ();
		if (getClass () == MergeFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Merge.MergeFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public MergeFragment (int layoutId)
	{
		super (layoutId);
		// The second argument of Activate names the managed constructor's parameter types: an
		// empty string selects the no-argument constructor, and "System.Int32, mscorlib" selects
		// the one that takes layoutId as its single argument.
		if (getClass () == MergeFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Merge.MergeFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	public void onCreate (android.os.Bundle bundle)
	{
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);


	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	private java.util.ArrayList refList;
	/**
	 * The list is allocated only on first use, so a fragment that never receives a reference
	 * carries no list. The same object added twice is kept as two entries.
	 */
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
