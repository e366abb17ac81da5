/*
 * Bridges a fragment's view-created and resume callbacks to a managed peer. Registration in the
 * static block binds both native methods, and the constructors create the peer. The overrides
 * forward each call and do no other Java-side work.
 */
package peltazo;

public class SeltaRelFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Two entries, one for each forwarded callback, each written as a name, a JNI signature
		// and a handler getter.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.SeltaRel.Fragment.SeltaRelFragment, EnelBrasil-Rio.Droid", SeltaRelFragment.class, __md_methods);
	}


	public SeltaRelFragment ()
	{
		super ();
		if (getClass () == SeltaRelFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.SeltaRel.Fragment.SeltaRelFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public SeltaRelFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The signature string "System.Int32, mscorlib" describes the single element of the
		// argument array, so the peer is built with the same layout id.
		if (getClass () == SeltaRelFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.SeltaRel.Fragment.SeltaRelFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);


	@Override
	public void onResume ()
	{
		n_onResume ();
	}

	private native void n_onResume ();

	/**
	 * Created on the first add; added objects stay strongly reachable from this fragment until
	 * monodroidClearReferences empties the list.
	 */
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
		if (refList != null)
			refList.clear ();
	}
}
