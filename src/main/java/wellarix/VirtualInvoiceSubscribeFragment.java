/*
 * Connects a fragment's onViewCreated and onDestroy callbacks to a managed peer. The static block
 * registers both native methods with the Mono runtime, the constructors create the peer, and each
 * override only forwards its call to native code. The reference list lets the runtime keep objects
 * reachable through this fragment.
 */
package wellarix;

public class VirtualInvoiceSubscribeFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// One entry per forwarded callback, in the form name, JNI signature, handler getter.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.VirtualInvoice.VirtualInvoiceSubscribe.Fragment.VirtualInvoiceSubscribeFragment, EnelBrasil-Rio.Droid", VirtualInvoiceSubscribeFragment.class, __md_methods);
	}


	public VirtualInvoiceSubscribeFragment ()
	{
		super ();
		if (getClass () == VirtualInvoiceSubscribeFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.VirtualInvoice.VirtualInvoiceSubscribe.Fragment.VirtualInvoiceSubscribeFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public VirtualInvoiceSubscribeFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// Skipped for subclasses; otherwise the layout id is passed to the managed constructor
		// that takes a System.Int32.
		if (getClass () == VirtualInvoiceSubscribeFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.VirtualInvoice.VirtualInvoiceSubscribe.Fragment.VirtualInvoiceSubscribeFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);


	@Override
	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();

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
		// The null check covers the case where nothing was ever added, because the list is only
		// created on the first add.
		if (refList != null)
			refList.clear ();
	}
}
