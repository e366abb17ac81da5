/*
 * Ties an Android fragment to a managed object: class loading registers the type with two native
 * lifecycle hooks, constructors activate the managed side, and onViewCreated and onDestroy pass
 * control straight to native code.
 */
package zalverex;

public class VirtualInvoiceListFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;

	// Registers this Java peer and its native callbacks with the managed runtime.
	static {
		// Name, JNI signature and handler lookup name per line, closed by an empty string.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.VirtualInvoice.VirtualInvoiceList.Fragment.VirtualInvoiceListFragment, EnelBrasil-Rio.Droid", VirtualInvoiceListFragment.class, __md_methods);
	}


	public VirtualInvoiceListFragment ()
	{
		super ();
		// Exact-class check: a subclass skips this activation and performs its own.
		if (getClass () == VirtualInvoiceListFragment.class) {
			mono.android.TypeManager.Activate (
				"EnelBrasilRio.Droid.Modules.PrivateZone.VirtualInvoice.VirtualInvoiceList.Fragment.VirtualInvoiceListFragment, EnelBrasil-Rio.Droid",
				"",
				this,
				new java.lang.Object[] {  }
			);
		}
	}

	public VirtualInvoiceListFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == VirtualInvoiceListFragment.class) {
			// The int argument is boxed into the array, and its type string lets the runtime
			// choose the matching managed constructor.
			mono.android.TypeManager.Activate (
				"EnelBrasilRio.Droid.Modules.PrivateZone.VirtualInvoice.VirtualInvoiceList.Fragment.VirtualInvoiceListFragment, EnelBrasil-Rio.Droid",
				"System.Int32, mscorlib",
				this,
				new java.lang.Object[] { contentLayoutId }
			);
		}
	}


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
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// clear keeps the list object for reuse, so later adds do not allocate a new one.
		if (refList != null)
			refList.clear ();
	}
}
