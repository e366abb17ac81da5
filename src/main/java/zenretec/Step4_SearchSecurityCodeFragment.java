/*
 * Gives a fragment a Java-side peer that forwards two lifecycle callbacks, view creation and
 * pause, to managed .NET code. The static block registers the class with the Mono runtime and
 * binds both native methods through a two-entry method table. The constructors create the managed
 * object, with or without a layout id. refList pins Java objects for the runtime until they are
 * cleared.
 */
package zenretec;

import crc6423a537d5dab300b7.BaseFragment;

public class Step4_SearchSecurityCodeFragment
	extends BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// One line per bound method: n_onViewCreated, then n_onPause with signature ()V, meaning
		// no arguments and a void return. Each must have a matching native declaration below.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onPause:()V:GetOnPauseHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.ResearchYourInstallation.Step4_SearcSecurityData.Fragment.Step4_SearchSecurityCodeFragment, EnelBrasil-Rio.Droid", Step4_SearchSecurityCodeFragment.class, __md_methods);
	}

	public Step4_SearchSecurityCodeFragment ()
	{
		super ();
		if (getClass () == Step4_SearchSecurityCodeFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.ResearchYourInstallation.Step4_SearcSecurityData.Fragment.Step4_SearchSecurityCodeFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}

	public Step4_SearchSecurityCodeFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The boxed contentLayoutId is sent to the managed constructor, selected by the
		// System.Int32 signature.
		if (getClass () == Step4_SearchSecurityCodeFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.ResearchYourInstallation.Step4_SearcSecurityData.Fragment.Step4_SearchSecurityCodeFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);


	@Override
	public void onPause ()
	{
		// Android requires super.onPause to run. It is not called here, so the managed handler has
		// to make that call.
		n_onPause ();
	}

	private native void n_onPause ();

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created on demand, so a fragment that never receives a reference carries no
		// list.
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
