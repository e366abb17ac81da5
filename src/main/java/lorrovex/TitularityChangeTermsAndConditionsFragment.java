/*
 * Bridges a fragment to a managed Mono implementation that does its view setup. The static block
 * binds onViewCreated to the managed handler. Construction activates the managed peer with an
 * argument signature that matches the Java constructor. After that, lifecycle calls pass straight
 * through the native method.
 */
package lorrovex;

import crc6423a537d5dab300b7.BaseFragment;

public class TitularityChangeTermsAndConditionsFragment
	extends BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.TitularityChange.TitularityChangeFormLastStep.Fragment.TitularityChangeTermsAndConditionsFragment, EnelBrasil-Rio.Droid", TitularityChangeTermsAndConditionsFragment.class, __md_methods);
	}


	public TitularityChangeTermsAndConditionsFragment ()
	{
		super ();
		if (getClass () == TitularityChangeTermsAndConditionsFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.TitularityChange.TitularityChangeFormLastStep.Fragment.TitularityChangeTermsAndConditionsFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}

	public TitularityChangeTermsAndConditionsFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The int layout id is passed on as a System.Int32, so the managed constructor taking one
		// integer is chosen; the empty signature in the no-argument constructor selects the
		// parameterless one.
		if (getClass () == TitularityChangeTermsAndConditionsFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.TitularityChange.TitularityChangeFormLastStep.Fragment.TitularityChangeTermsAndConditionsFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	/**
	 * Created lazily on the first added reference; clearing empties it but keeps the list, and the
	 * same object may be added more than once.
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
