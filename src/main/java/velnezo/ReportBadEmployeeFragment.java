/*
 * Binds a managed fragment to Android and delegates its view setup to managed code. The class
 * registers its single native method when it loads. Each constructor then activates the managed
 * peer, and onViewCreated relays the new view and any saved state to that peer.
 */
package velnezo;

public class ReportBadEmployeeFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		// Registration runs once per class load, before any instance exists, so the managed type
		// is known by the time a constructor calls Activate.
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.ReportBadEmployee.Fragment.ReportBadEmployeeFragment, EnelBrasil-Rio.Droid", ReportBadEmployeeFragment.class, __md_methods);
	}


	public ReportBadEmployeeFragment ()
	{
		super ();
		if (getClass () == ReportBadEmployeeFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.ReportBadEmployee.Fragment.ReportBadEmployeeFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public ReportBadEmployeeFragment (int layoutId)
	{
		super (layoutId);
		// When this class itself is being built, the layout id is handed to the managed
		// constructor that takes one integer. A subclass skips this step and activates its own
		// type instead.
		if (getClass () == ReportBadEmployeeFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.ReportBadEmployee.Fragment.ReportBadEmployeeFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	private java.util.ArrayList refList;
	/**
	 * Adding keeps the object strongly reachable from this fragment until monodroidClearReferences
	 * runs.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it allocated for later adds. If nothing was ever added, the call
	 * does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
