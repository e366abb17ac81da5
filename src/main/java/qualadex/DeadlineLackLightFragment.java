/*
 * Connects an Android fragment to a managed type in the mono.android runtime. Static registration
 * maps the native method for onViewCreated. Each constructor activates the managed object when the
 * class is exactly this one, and refList keeps alive the objects the runtime adds.
 */
package qualadex;

public class DeadlineLackLightFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.Emergency.DeadlineLackLight.Fragment.DeadlineLackLightFragment, EnelBrasil-Rio.Droid", DeadlineLackLightFragment.class, __md_methods);
	}


	public DeadlineLackLightFragment ()
	{
		super ();
		if (getClass () == DeadlineLackLightFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Emergency.DeadlineLackLight.Fragment.DeadlineLackLightFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public DeadlineLackLightFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == DeadlineLackLightFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Emergency.DeadlineLackLight.Fragment.DeadlineLackLightFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);

	/**
	 * Created lazily on the first monodroidAddReference, so a fragment that never receives
	 * references holds no list; while this object lives, its entries stay reachable to the Java
	 * collector.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list but keeps it; if nothing was added before, there is no list and the call
	 * does nothing.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
