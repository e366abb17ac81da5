/*
 * Java peer for a managed form fragment whose view setup and resume handling run in managed code.
 * Registration at class load binds both native methods. The constructors create the managed object
 * unless a subclass is being built. onViewCreated and onResume each forward directly to their
 * native counterparts. The reference list keeps objects that the runtime adds alive until it
 * clears them.
 */
package dravifen;

public class TitularityChangeFormFirstStepFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// There are two entries, each in the form name, JNI signature and handler getter; the
		// empty final string ends the concatenation.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onResume:()V:GetOnResumeHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.TitularityChange.TitularityChangeFormFirstStep.Fragment.TitularityChangeFormFirstStepFragment, EnelBrasil-Rio.Droid", TitularityChangeFormFirstStepFragment.class, __md_methods);
	}


	public TitularityChangeFormFirstStepFragment ()
	{
		super ();
		if (getClass () == TitularityChangeFormFirstStepFragment.class) {
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.TitularityChange.TitularityChangeFormFirstStep.Fragment.TitularityChangeFormFirstStepFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public TitularityChangeFormFirstStepFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == TitularityChangeFormFirstStepFragment.class) {
			// The contentLayoutId value is boxed into the argument array and matched against the
			// managed type named in the second string.
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.TitularityChange.TitularityChangeFormFirstStep.Fragment.TitularityChangeFormFirstStepFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	public void onResume ()
	{
		// Whatever onResume must do on the managed side happens inside this one native call.
		n_onResume ();
	}

	private native void n_onResume ();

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
