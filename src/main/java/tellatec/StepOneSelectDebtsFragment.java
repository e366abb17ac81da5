/*
 * Links an Android fragment to its .NET peer: static registration maps the class and its two
 * native lifecycle callbacks to the runtime, and the constructors activate the peer. onViewCreated
 * and onDestroy do nothing in Java beyond forwarding to native code. A reference list keeps
 * objects handed in by the runtime reachable while this fragment is.
 */
package tellatec;

public class StepOneSelectDebtsFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.Payment.DebtDivision.Step1_DebtSelectDebt.Fragment.StepOneSelectDebtsFragment, EnelBrasil-Rio.Droid", StepOneSelectDebtsFragment.class, __md_methods);
	}


	public StepOneSelectDebtsFragment ()
	{
		super ();
		// The exact-class check leaves activation to subclasses, whose getClass result differs.
		if (getClass () == StepOneSelectDebtsFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Payment.DebtDivision.Step1_DebtSelectDebt.Fragment.StepOneSelectDebtsFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public StepOneSelectDebtsFragment (int layoutId)
	{
		super (layoutId);
		if (getClass () == StepOneSelectDebtsFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Payment.DebtDivision.Step1_DebtSelectDebt.Fragment.StepOneSelectDebtsFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);


	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();

	private java.util.ArrayList refList;
	/**
	 * The list is created on first use, and objects are appended without a duplicate check, so
	 * adding one object twice holds it twice.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Does nothing when no reference was ever added.
		if (refList != null)
			refList.clear ();
	}
}
