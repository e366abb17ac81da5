/*
 * Registers a fragment with the managed runtime so its onViewCreated work happens in managed code
 * through a native forwarder. The static block runs once when the class loads, before any
 * constructor, so registration comes before activation of the managed peer. refList stores the
 * references the managed side adds and clears.
 */
package wellatix;

public class EmptyFragment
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
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.Main.EmptyFragment, EnelBrasil-Rio.Droid", EmptyFragment.class, __md_methods);
	}


	public EmptyFragment ()
	{
		super ();
		if (getClass () == EmptyFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Main.EmptyFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public EmptyFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// Only a direct instance activates here, and the Int32 signature string selects the
		// managed constructor that takes the layout id.
		if (getClass () == EmptyFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Main.EmptyFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
