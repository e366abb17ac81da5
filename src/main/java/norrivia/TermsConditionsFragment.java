/*
 * Connects a managed fragment to the Android fragment lifecycle. After registering its native
 * method in the static block, the class pairs every instance with a managed peer in its
 * constructors. It forwards onViewCreated to that peer without any Java-side logic.
 */
package norrivia;

public class TermsConditionsFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Only onViewCreated is listed, so it is the one callback here that runs managed code.
		// Every other callback is left to the superclass.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.VirtualInvoice.TermsAndConditions.Fragment.TermsConditionsFragment, EnelBrasil-Rio.Droid", TermsConditionsFragment.class, __md_methods);
	}


	public TermsConditionsFragment ()
	{
		super ();
		if (getClass () == TermsConditionsFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.VirtualInvoice.TermsAndConditions.Fragment.TermsConditionsFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public TermsConditionsFragment (int layoutId)
	{
		super (layoutId);
		if (getClass () == TermsConditionsFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.VirtualInvoice.TermsAndConditions.Fragment.TermsConditionsFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	/**
	 * Both arguments pass through unchanged. The bundle is null when there is no saved state, and
	 * the managed handler has to accept that.
	 */
	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	/**
	 * Holds objects the managed side must keep reachable from Java. It stays null until
	 * monodroidAddReference is first called.
	 */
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
