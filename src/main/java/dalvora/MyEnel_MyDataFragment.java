/*
 * Passes onViewCreated, the only callback this fragment overrides, through to a native
 * implementation registered in the static block. Both constructors call the base constructor first
 * and then activate the managed peer, but only for this exact class. monodroidAddReference and
 * monodroidClearReferences share refList, which grows until it is cleared.
 */
package dalvora;

public class MyEnel_MyDataFragment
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
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MyEnel.Fragment.MyEnel_MyDataFragment, EnelBrasil-Rio.Droid", MyEnel_MyDataFragment.class, __md_methods);
	}


	public MyEnel_MyDataFragment ()
	{
		super ();
		// getClass() returns the runtime class, so constructing a subclass runs this constructor
		// without triggering activation.
		if (getClass () == MyEnel_MyDataFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyEnel.Fragment.MyEnel_MyDataFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public MyEnel_MyDataFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MyEnel_MyDataFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyEnel.Fragment.MyEnel_MyDataFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Because the list is created lazily, a clear before any add does nothing, which the null
		// check in monodroidClearReferences handles.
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
