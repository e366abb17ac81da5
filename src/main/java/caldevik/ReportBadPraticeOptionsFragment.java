/*
 * Ties an Android fragment to a managed object: class loading registers the type with one native
 * hook, constructors activate the managed side, and onViewCreated passes its arguments straight to
 * native code.
 */
package caldevik;

public class ReportBadPraticeOptionsFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;

	// Registers this Java peer and its native callbacks with the managed runtime.
	static {
		// Holds just the onViewCreated entry as name, JNI signature and handler lookup name, ended
		// by an empty string.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.ReportBadPraticeOptions.Fragment.ReportBadPraticeOptionsFragment, EnelBrasil-Rio.Droid", ReportBadPraticeOptionsFragment.class, __md_methods);
	}


	public ReportBadPraticeOptionsFragment ()
	{
		super ();
		// Activation runs only when the runtime class is exactly this one; a subclass leaves it to
		// its own constructor.
		if (getClass () == ReportBadPraticeOptionsFragment.class) {
			mono.android.TypeManager.Activate (
				"EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.ReportBadPraticeOptions.Fragment.ReportBadPraticeOptionsFragment, EnelBrasil-Rio.Droid",
				"",
				this,
				new java.lang.Object[] {  }
			);
		}
	}

	public ReportBadPraticeOptionsFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == ReportBadPraticeOptionsFragment.class) {
			// The extra type string names one managed int parameter, matching the boxed
			// contentLayoutId.
			mono.android.TypeManager.Activate (
				"EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.ReportBadPraticeOptions.Fragment.ReportBadPraticeOptionsFragment, EnelBrasil-Rio.Droid",
				"System.Int32, mscorlib",
				this,
				new java.lang.Object[] { contentLayoutId }
			);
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
		// Does nothing if no reference was ever added, since the list is only made on first add.
		if (refList != null)
			refList.clear ();
	}
}
