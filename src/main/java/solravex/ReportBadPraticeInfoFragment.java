/*
 * Forwards a fragment's onCreate and onViewCreated callbacks to a managed peer. The static block
 * registers both native methods with the Mono runtime before any instance exists, and each
 * constructor then activates the managed counterpart. The overrides pass the saved-state bundle,
 * and for onViewCreated the view as well, straight to native code.
 */
package solravex;

public class ReportBadPraticeInfoFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each line names a native method, its JNI signature and the handler getter the runtime
		// uses to bind it.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.ReportBadPraticeInfo.Fragment.ReportBadPraticeInfoFragment, EnelBrasil-Rio.Droid", ReportBadPraticeInfoFragment.class, __md_methods);
	}


	public ReportBadPraticeInfoFragment ()
	{
		super ();
		// Activation happens only when the object is of exactly this class, and it passes no
		// arguments under an empty signature.
		if (getClass () == ReportBadPraticeInfoFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.ReportBadPraticeInfo.Fragment.ReportBadPraticeInfoFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public ReportBadPraticeInfoFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == ReportBadPraticeInfoFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.ReportBadPraticeInfo.Fragment.ReportBadPraticeInfoFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		// Under the Android fragment contract the bundle may be null on first creation; it is
		// passed through unchanged.
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);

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
