/*
 * Ties an Android fragment to a managed object: class loading registers the type with three native
 * lifecycle hooks, constructors activate the managed side, and onCreate, onViewCreated and
 * onDestroy each hand their arguments straight to native code.
 */
package soldevik;

public class VerifyCheckInFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;

	// Registers this Java peer and its native callbacks with the managed runtime.
	static {
		// Each line names a native method, its JNI signature and the managed handler lookup,
		// matching the native declarations below.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Register.VerifyCheckIn.Fragment.VerifyCheckInFragment, EnelBrasil-Rio.Droid", VerifyCheckInFragment.class, __md_methods);
	}


	public VerifyCheckInFragment ()
	{
		super ();
		// Activation is limited to exact instances of this class so a subclass can activate its
		// own managed type.
		if (getClass () == VerifyCheckInFragment.class) {
			mono.android.TypeManager.Activate (
				"EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Register.VerifyCheckIn.Fragment.VerifyCheckInFragment, EnelBrasil-Rio.Droid",
				"",
				this,
				new java.lang.Object[] {  }
			);
		}
	}

	public VerifyCheckInFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == VerifyCheckInFragment.class) {
			// System.Int32 selects the managed constructor with one int parameter.
			mono.android.TypeManager.Activate (
				"EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Register.VerifyCheckIn.Fragment.VerifyCheckInFragment, EnelBrasil-Rio.Droid",
				"System.Int32, mscorlib",
				this,
				new java.lang.Object[] { contentLayoutId }
			);
		}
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

	private java.util.ArrayList refList;
	/**
	 * Keeps obj reachable from this peer until monodroidClearReferences; the list is made on first
	 * use.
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
