/*
 * Java peer for a managed fragment. Class loading registers it with the Mono runtime together with
 * the one native view-creation method. Construction activates the paired managed object, and
 * onViewCreated delegates to that object through the native method. Objects passed to
 * monodroidAddReference stay reachable from this instance until monodroidClearReferences empties
 * the list.
 */
package crc646475641966c27865;

public class ServiceChannelsFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ServiceChannels.Fragment.ServiceChannelsFragment, EnelBrasil-Rio.Droid", ServiceChannelsFragment.class, __md_methods);
	}


	public ServiceChannelsFragment ()
	{
		super ();
		if (getClass () == ServiceChannelsFragment.class) {
			// An empty signature string selects the managed constructor with no parameters,
			// matching the empty argument array.
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ServiceChannels.Fragment.ServiceChannelsFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public ServiceChannelsFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == ServiceChannelsFragment.class) {
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ServiceChannels.Fragment.ServiceChannelsFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so instances that never receive a reference allocate
		// nothing.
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
