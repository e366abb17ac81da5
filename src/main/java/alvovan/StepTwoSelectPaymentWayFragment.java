/*
 * Ties an Android fragment to a managed object: loading the class registers the type and two
 * native lifecycle hooks, each constructor activates the managed side, and onViewCreated and
 * onDestroy pass control straight to native code.
 */
package alvovan;

public class StepTwoSelectPaymentWayFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;

	// Registers this Java peer and its native callbacks with the managed runtime.
	static {
		// One entry per line, as name, JNI signature and handler lookup name, ending with an empty
		// string.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.Payment.DebtDivision.Step2_DebtSelectPayment.Fragment.StepTwoSelectPaymentWayFragment, EnelBrasil-Rio.Droid", StepTwoSelectPaymentWayFragment.class, __md_methods);
	}


	public StepTwoSelectPaymentWayFragment ()
	{
		super ();
		// Only an instance of exactly this class activates here, so a subclass can activate its
		// own managed type.
		if (getClass () == StepTwoSelectPaymentWayFragment.class) {
			mono.android.TypeManager.Activate (
				"EnelBrasilRio.Droid.Modules.PrivateZone.Payment.DebtDivision.Step2_DebtSelectPayment.Fragment.StepTwoSelectPaymentWayFragment, EnelBrasil-Rio.Droid",
				"",
				this,
				new java.lang.Object[] {  }
			);
		}
	}

	public StepTwoSelectPaymentWayFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == StepTwoSelectPaymentWayFragment.class) {
			// The parameter type string lets the runtime pick the managed constructor taking one
			// int.
			mono.android.TypeManager.Activate (
				"EnelBrasilRio.Droid.Modules.PrivateZone.Payment.DebtDivision.Step2_DebtSelectPayment.Fragment.StepTwoSelectPaymentWayFragment, EnelBrasil-Rio.Droid",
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


	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();

	/**
	 * Created on first add; objects stay strongly reachable from this peer until
	 * monodroidClearReferences empties it.
	 */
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
