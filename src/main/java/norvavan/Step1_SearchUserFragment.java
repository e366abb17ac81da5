/*
 * Java peer for a managed search-step fragment that handles only view creation and destruction.
 * Both overrides pass straight to native methods registered with mono.android.Runtime in the
 * static block. The class implements no listener interface, so the method table has only these two
 * entries.
 */
package norvavan;

public class Step1_SearchUserFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.ResearchYourInstallation.Step1_SearchUser.Fragment.Step1_SearchUserFragment, EnelBrasil-Rio.Droid", Step1_SearchUserFragment.class, __md_methods);
	}


	public Step1_SearchUserFragment ()
	{
		super ();
		// Only exact instances activate here. A subclass that calls super() leaves activation to
		// its own constructor.
		if (getClass () == Step1_SearchUserFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.ResearchYourInstallation.Step1_SearchUser.Fragment.Step1_SearchUserFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public Step1_SearchUserFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The layout id reaches the managed constructor through the System.Int32 signature.
		if (getClass () == Step1_SearchUserFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.ResearchYourInstallation.Step1_SearchUser.Fragment.Step1_SearchUserFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		// The view and bundle are passed through unchanged. On a first creation the bundle can be
		// null.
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
		// References build up here until monodroidClearReferences empties the list.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
