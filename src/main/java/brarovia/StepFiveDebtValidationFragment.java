/*
 * Java peer for a managed fragment whose view creation and destruction are both handled on the
 * managed side. The static block registers the class and its two native methods with the Mono
 * runtime. Each constructor activates the managed object for exact instances only. The lifecycle
 * overrides forward unchanged to those natives. The reference list keeps objects alive for the
 * runtime's garbage-collection bridge.
 */
package brarovia;

public class StepFiveDebtValidationFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// There is one line per native method; n_onViewCreated and n_onDestroy are bound only if
		// they are listed here.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.Payment.DebtDivision.Step5_DebtValidation.Fragment.StepFiveDebtValidationFragment, EnelBrasil-Rio.Droid", StepFiveDebtValidationFragment.class, __md_methods);
	}


	public StepFiveDebtValidationFragment ()
	{
		super ();
		if (getClass () == StepFiveDebtValidationFragment.class) {
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Payment.DebtDivision.Step5_DebtValidation.Fragment.StepFiveDebtValidationFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public StepFiveDebtValidationFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == StepFiveDebtValidationFragment.class) {
			// The second string names the managed parameter type, a 32-bit int, so activation
			// picks the managed constructor that takes contentLayoutId.
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Payment.DebtDivision.Step5_DebtValidation.Fragment.StepFiveDebtValidationFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	public void onDestroy ()
	{
		// Nothing runs on the Java side before or after the managed handler.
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
