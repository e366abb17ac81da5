/*
 * Java peer for a managed fragment that overrides only onViewCreated. The static block registers
 * that one native callback with the mono.android runtime, the constructors activate the managed
 * counterpart, and the callback forwards its arguments to the native method. refList holds objects
 * the managed side needs kept alive.
 */
package valdaro;

public class BillingAddressFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// A single entry: native name, JNI signature and handler-getter name, separated by colons.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.BillingAddress.Fragment.BillingAddressFragment, EnelBrasil-Rio.Droid", BillingAddressFragment.class, __md_methods);
	}


	public BillingAddressFragment ()
	{
		super ();
		// Activation happens only when the instance is exactly this class, not a subclass.
		if (getClass () == BillingAddressFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.BillingAddress.Fragment.BillingAddressFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public BillingAddressFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// Giving the managed type name of the int lets the runtime pick the matching constructor.
		if (getClass () == BillingAddressFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.BillingAddress.Fragment.BillingAddressFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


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
