/*
 * Connects an Android fragment to a managed type in the mono.android runtime. The static block
 * registers native handlers for onCreate and onViewCreated, which Android calls in that order. The
 * constructors activate the managed object, and both overrides forward their arguments to native
 * methods. refList keeps objects added by the runtime reachable until they are cleared.
 */
package sollarel;

public class ChangeUsernameFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.ChangeUsername.ChangeUsernameFragment, EnelBrasil-Rio.Droid", ChangeUsernameFragment.class, __md_methods);
	}


	public ChangeUsernameFragment ()
	{
		super ();
		if (getClass () == ChangeUsernameFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.ChangeUsername.ChangeUsernameFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public ChangeUsernameFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == ChangeUsernameFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.ChangeUsername.ChangeUsernameFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	/**
	 * The Bundle is null on a first creation and is passed to native code unchanged.
	 */
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
	/**
	 * Adds obj even if it is null or already present, since ArrayList allows both; entries leave
	 * only through monodroidClearReferences, which removes them all at once.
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
