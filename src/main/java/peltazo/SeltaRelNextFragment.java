/*
 * Ties a fragment's onViewCreated callback to a managed peer. The static block registers the class
 * and its one native method with the Mono runtime, and the constructors create the peer. The
 * override passes the view and saved state straight to native code.
 */
package peltazo;

public class SeltaRelNextFragment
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
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.SeltaRel.Fragment.SeltaRelNextFragment, EnelBrasil-Rio.Droid", SeltaRelNextFragment.class, __md_methods);
	}


	public SeltaRelNextFragment ()
	{
		super ();
		// The class check limits activation here to instances of this exact class; the empty
		// signature string matches the empty argument array.
		if (getClass () == SeltaRelNextFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.SeltaRel.Fragment.SeltaRelNextFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public SeltaRelNextFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SeltaRelNextFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.SeltaRel.Fragment.SeltaRelNextFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Duplicates are kept. Clearing empties the list but leaves it allocated, so later adds
		// reuse it.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
