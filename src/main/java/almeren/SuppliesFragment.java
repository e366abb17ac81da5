/*
 * Java-side peer for a managed fragment: loading the class registers it with the Mono runtime, and
 * each constructor then creates the matching managed object. onViewCreated passes its arguments
 * straight to a native method that is bound through that registration. refList keeps objects
 * reachable from this Java instance until the runtime clears it.
 */
package almeren;

public class SuppliesFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry gives the native method name, its JNI signature and the managed handler
		// getter, separated by colons and ended by a newline.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.Commons.Supply.Fragment.SuppliesFragment, EnelBrasil-Rio.Droid", SuppliesFragment.class, __md_methods);
	}


	public SuppliesFragment ()
	{
		super ();
		// Only an exact instance activates here, so a subclass constructor can activate its own
		// managed type rather than this one.
		if (getClass () == SuppliesFragment.class) {
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Commons.Supply.Fragment.SuppliesFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public SuppliesFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SuppliesFragment.class) {
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Commons.Supply.Fragment.SuppliesFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
