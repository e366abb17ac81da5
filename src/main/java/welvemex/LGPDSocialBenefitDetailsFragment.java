/*
 * Gives a fragment a Java-side peer whose view setup is implemented in managed .NET code. Loading
 * the class registers it with the Mono runtime and binds n_onViewCreated through the method table.
 * Either constructor then creates the managed object. Once the view exists, onViewCreated passes
 * the view and saved state to that native method. refList pins Java objects for the runtime until
 * monodroidClearReferences runs.
 */
package welvemex;

import crc6423a537d5dab300b7.BaseFragment;

public class LGPDSocialBenefitDetailsFragment
	extends BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.SocialBenefitDetails.Fragment.LGPDSocialBenefitDetailsFragment, EnelBrasil-Rio.Droid", LGPDSocialBenefitDetailsFragment.class, __md_methods);
	}

	public LGPDSocialBenefitDetailsFragment ()
	{
		super ();
		if (getClass () == LGPDSocialBenefitDetailsFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.SocialBenefitDetails.Fragment.LGPDSocialBenefitDetailsFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}

	public LGPDSocialBenefitDetailsFragment (int contentLayoutId)
	{
		// contentLayoutId goes to the BaseFragment constructor first. It is then passed to the
		// managed constructor typed as System.Int32, so both sides see the same layout id.
		super (contentLayoutId);
		if (getClass () == LGPDSocialBenefitDetailsFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.SocialBenefitDetails.Fragment.LGPDSocialBenefitDetailsFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		// Java dispatches this override only because the method is listed in __md_methods.
		// Removing it from the list unbinds the native method.
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// refList is not synchronized, so calls are assumed to come one at a time.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
