/*
 * Registers a lifecycle ViewModel with the managed runtime and activates its managed counterpart
 * on construction; it forwards no callbacks.
 */
package seltarel;

public class SeltaRelViewModel
	extends androidx.lifecycle.ViewModel
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;

	// Registers this Java peer with the managed runtime.
	static {
		// Empty, since no Java method here calls into native code, so registration carries no
		// method entries.
		__md_methods = 
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.SeltaRel.ViewModel.SeltaRelViewModel, EnelBrasil-Rio.Droid", SeltaRelViewModel.class, __md_methods);
	}


	public SeltaRelViewModel ()
	{
		super ();
		// Skipped for subclasses, which activate their own managed type.
		if (getClass () == SeltaRelViewModel.class) {
			mono.android.TypeManager.Activate (
				"EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.SeltaRel.ViewModel.SeltaRelViewModel, EnelBrasil-Rio.Droid",
				"",
				this,
				new java.lang.Object[] {  }
			);
		}
	}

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
