/*
 * Java peer shaped like BillingAddressFragment but bound to a different managed type. Registration
 * happens in the static block, activation in the constructors, and onViewCreated is forwarded to
 * its native counterpart. monodroidAddReference keeps objects reachable until
 * monodroidClearReferences empties the list.
 */
package valdaro;

public class BillngAddressInfoFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		// Registration runs once, when the class is initialized, before any instance exists.
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.BillingAddress.Fragment.BillngAddressInfoFragment, EnelBrasil-Rio.Droid", BillngAddressInfoFragment.class, __md_methods);
	}


	public BillngAddressInfoFragment ()
	{
		super ();
		// Skipped for subclasses, whose exact class differs.
		if (getClass () == BillngAddressInfoFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.BillingAddress.Fragment.BillngAddressInfoFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public BillngAddressInfoFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// Passes contentLayoutId boxed in an Object array, alongside its managed type name.
		if (getClass () == BillngAddressInfoFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.BillingAddress.Fragment.BillngAddressInfoFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list stays null until the first add, and clearing keeps the emptied list.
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
