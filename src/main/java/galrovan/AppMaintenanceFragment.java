/*
 * Lets Android host a fragment whose view setup is implemented by a managed Mono peer. Loading the
 * class registers the native onViewCreated binding with the Mono runtime. Each constructor then
 * activates the matching managed object, and the lifecycle call is forwarded to it. A reference
 * list keeps objects attached by the runtime reachable from Java.
 */
package galrovan;

import crc6423a537d5dab300b7.BaseFragment;

public class AppMaintenanceFragment
	extends BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each line gives the native method, its JNI signature and the managed handler getter that
		// Runtime.register uses to bind it.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.AppScreenLock.Fragment.AppMaintenanceFragment, EnelBrasil-Rio.Droid", AppMaintenanceFragment.class, __md_methods);
	}


	public AppMaintenanceFragment ()
	{
		super ();
		// The exact-class check limits activation here to instances of this type itself, not
		// subclasses.
		if (getClass () == AppMaintenanceFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.AppScreenLock.Fragment.AppMaintenanceFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}

	public AppMaintenanceFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == AppMaintenanceFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.AppScreenLock.Fragment.AppMaintenanceFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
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
