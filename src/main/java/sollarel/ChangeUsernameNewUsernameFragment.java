/*
 * Connects an Android fragment to a managed type in the mono.android runtime. The static block
 * registers onCreate and onViewCreated with their JNI signatures and handler getters. The two
 * constructors activate the managed peer with either an empty parameter list or an int parameter
 * list, and each lifecycle override forwards to a private native method. refList stores references
 * that the runtime attaches.
 */
package sollarel;

public class ChangeUsernameNewUsernameFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each line pairs a native method below with its JNI signature and the managed handler
		// getter; for example, n_onCreate has (Landroid/os/Bundle;)V, which takes a Bundle and
		// returns void.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.ChangeUsername.ChangeUsernameNewUsernameFragment, EnelBrasil-Rio.Droid", ChangeUsernameNewUsernameFragment.class, __md_methods);
	}


	public ChangeUsernameNewUsernameFragment ()
	{
		super ();
		if (getClass () == ChangeUsernameNewUsernameFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.ChangeUsername.ChangeUsernameNewUsernameFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public ChangeUsernameNewUsernameFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// Activation is skipped while a subclass is under construction, because getClass then
		// returns the subclass.
		if (getClass () == ChangeUsernameNewUsernameFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.ChangeUsername.ChangeUsernameNewUsernameFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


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
