/*
 * Binds a fragment to a managed peer whose only overridden callback, onViewCreated, forwards its
 * view and saved state to native code. Both constructors call the base fragment first and then
 * activate the peer for exact instances, so subclasses handle their own activation. refList grows
 * with each monodroidAddReference call and empties on monodroidClearReferences.
 */
package wellatix;

public class TestFragment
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
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.Main.TestFragment, EnelBrasil-Rio.Droid", TestFragment.class, __md_methods);
	}


	public TestFragment ()
	{
		super ();
		if (getClass () == TestFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Main.TestFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public TestFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == TestFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Main.TestFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		// savedInstanceState is null on a first creation and is passed through unchanged, so the
		// managed handler receives that null as is.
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
