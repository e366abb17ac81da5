/*
 * Connects an Android fragment to a .NET implementation. The static block registers this class and
 * its native method list with the Mono runtime, and each constructor activates the matching .NET
 * object after the superclass is built. onViewCreated and onDestroy pass their arguments straight
 * to native methods whose bodies run on the .NET side.
 */
package ixtavex;

public class StepFourDebtSummaryFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry holds a method name, its JNI signature and a handler lookup name, separated
		// by colons and ended by a newline. The runtime uses these entries to bind the native
		// methods below.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.Payment.DebtDivision.Step4_DebtSummary.Fragment.StepFourDebtSummaryFragment, EnelBrasil-Rio.Droid", StepFourDebtSummaryFragment.class, __md_methods);
	}


	public StepFourDebtSummaryFragment ()
	{
		super ();
		// For a subclass instance getClass differs, so this activation is skipped here.
		if (getClass () == StepFourDebtSummaryFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Payment.DebtDivision.Step4_DebtSummary.Fragment.StepFourDebtSummaryFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public StepFourDebtSummaryFragment (int layoutId)
	{
		super (layoutId);
		// The layout id is described to the runtime as a System.Int32 so that the one-argument
		// .NET constructor is chosen.
		if (getClass () == StepFourDebtSummaryFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Payment.DebtDivision.Step4_DebtSummary.Fragment.StepFourDebtSummaryFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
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
