/*
 * Java peer of a managed fragment. The static block registers its two native lifecycle callbacks
 * with the mono.android runtime, the constructors activate the managed counterpart, and onCreate
 * and onViewCreated hand their arguments straight to the matching native methods. refList keeps
 * Java objects reachable on behalf of the managed side.
 */
package allavan;

public class FinishCheckInFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Entries are separated by newlines, and each gives the native method name, its JNI
		// signature and the handler-getter name, split by colons.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Register.FinishCheckIn.Fragment.FinishCheckInFragment, EnelBrasil-Rio.Droid", FinishCheckInFragment.class, __md_methods);
	}


	public FinishCheckInFragment ()
	{
		super ();
		// Activation runs only when the instance is exactly this class, so a subclass instance
		// skips it here.
		if (getClass () == FinishCheckInFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Register.FinishCheckIn.Fragment.FinishCheckInFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public FinishCheckInFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The int is passed together with its managed type name, so the runtime can pick the
		// matching managed constructor.
		if (getClass () == FinishCheckInFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Register.FinishCheckIn.Fragment.FinishCheckInFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
		// The list is created lazily, and monodroidClearReferences empties it but keeps it.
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
