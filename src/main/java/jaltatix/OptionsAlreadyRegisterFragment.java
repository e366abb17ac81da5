/*
 * Binds an Android fragment to a .NET implementation that is registered with the Mono runtime in
 * the static block. onCreate, onViewCreated and onDestroy each forward their arguments to a native
 * counterpart, so all of their behaviour lives on the .NET side. monodroidAddReference and
 * monodroidClearReferences manage a lazily created list of held objects.
 */
package jaltatix;

public class OptionsAlreadyRegisterFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// There are three entries, one per native callback; the closing empty string leaves every
		// entry newline-terminated.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.OptionsAlreadyRegister.OptionsAlreadyRegisterFragment, EnelBrasil-Rio.Droid", OptionsAlreadyRegisterFragment.class, __md_methods);
	}


	public OptionsAlreadyRegisterFragment ()
	{
		super ();
		if (getClass () == OptionsAlreadyRegisterFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.OptionsAlreadyRegister.OptionsAlreadyRegisterFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public OptionsAlreadyRegisterFragment (int layoutId)
	{
		super (layoutId);
		// The int layout id is described as System.Int32, so the runtime picks the matching .NET
		// constructor.
		if (getClass () == OptionsAlreadyRegisterFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.OptionsAlreadyRegister.OptionsAlreadyRegisterFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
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


	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();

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

	/**
	 * This stays null until the first reference is added; clearing empties the list but keeps it
	 * allocated.
	 */
	private java.util.ArrayList refList;
}
