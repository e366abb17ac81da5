/*
 * Registers a lifecycle ViewModel with the managed runtime without any forwarded methods, because
 * its method list is empty. Its only Java-side behavior is activating the managed peer on
 * construction and keeping references for it.
 */
package selsanex;

public class AutomaticDebitRegistrationVM
	extends androidx.lifecycle.ViewModel
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// With an empty list the type is registered but no native callbacks are listed for it.
		__md_methods = 
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.Payment.AutomaticDebitRegistration.AutomaticDebitRegistrationViewModel.AutomaticDebitRegistrationVM, EnelBrasil-Rio.Droid", AutomaticDebitRegistrationVM.class, __md_methods);
	}


	public AutomaticDebitRegistrationVM ()
	{
		super ();
		if (getClass () == AutomaticDebitRegistrationVM.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Payment.AutomaticDebitRegistration.AutomaticDebitRegistrationViewModel.AutomaticDebitRegistrationVM, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}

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
