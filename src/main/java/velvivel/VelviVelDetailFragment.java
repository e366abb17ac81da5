/*
 * Forwards onViewCreated and onDestroy to native methods in the Mono runtime, registered together
 * in the static block with their JNI signatures. Constructors activate the managed peer for this
 * exact class, with or without a layout id. refList keeps runtime-handed objects reachable until
 * monodroidClearReferences empties it.
 */
package velvivel;

public class VelviVelDetailFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// There are two entries: onViewCreated takes a View and a Bundle, and onDestroy takes
		// nothing and returns void, as its ()V signature shows.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.Resume.VelviVel.DetailVelviVel.Fragment.VelviVelDetailFragment, EnelBrasil-Rio.Droid", VelviVelDetailFragment.class, __md_methods);
	}


	public VelviVelDetailFragment ()
	{
		super ();
		if (getClass () == VelviVelDetailFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Resume.VelviVel.DetailVelviVel.Fragment.VelviVelDetailFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public VelviVelDetailFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == VelviVelDetailFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Resume.VelviVel.DetailVelviVel.Fragment.VelviVelDetailFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		// view and savedInstanceState pass through unchanged, and savedInstanceState may be null
		// on a first creation.
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);


	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// References accumulate, and a duplicate is added again because ArrayList does not check
		// for one.
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
