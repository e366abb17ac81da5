/*
 * Only onViewCreated is overridden and forwarded to a native method, and the static block
 * registers just that one entry. The constructors activate the managed peer when this exact class
 * is being built. refList keeps objects added by the runtime reachable from this fragment until
 * monodroidClearReferences clears it.
 */
package dalvora;

public class MyEnelFragment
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
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MyEnel.Fragment.MyEnelFragment, EnelBrasil-Rio.Droid", MyEnelFragment.class, __md_methods);
	}


	public MyEnelFragment ()
	{
		super ();
		if (getClass () == MyEnelFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyEnel.Fragment.MyEnelFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public MyEnelFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// For example, new MyEnelFragment(R) passes R to the base constructor first, then to
		// activation as one Int32 argument.
		if (getClass () == MyEnelFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyEnel.Fragment.MyEnelFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing leaves an empty list in place rather than dropping it.
		if (refList != null)
			refList.clear ();
	}
}
