/*
 * Wraps a fragment whose view setup is handled in managed code: only onViewCreated is registered,
 * and it forwards to a native method. Both constructors mirror the base fragment's and activate
 * the managed peer when the object is exactly this class. refList holds Java objects the managed
 * peer asks to keep reachable.
 */
package melvorix;

public class ResumeFragment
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
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.Resume.MainView.Fragment.ResumeFragment, EnelBrasil-Rio.Droid", ResumeFragment.class, __md_methods);
	}


	public ResumeFragment ()
	{
		super ();
		if (getClass () == ResumeFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Resume.MainView.Fragment.ResumeFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public ResumeFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// System.Int32 declares the managed constructor's parameter type, so the layout id reaches
		// a managed constructor that takes one int.
		if (getClass () == ResumeFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Resume.MainView.Fragment.ResumeFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);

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
