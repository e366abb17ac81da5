/*
 * Gives a fragment a Java-side peer whose onViewCreated logic lives in managed .NET code. Class
 * loading registers the type with the Mono runtime along with one bound method. Constructors build
 * the managed object, with or without a layout id. The lifecycle callback is forwarded unchanged
 * to the native method. refList holds references the runtime asks it to keep, and
 * monodroidClearReferences empties them without dropping the list.
 */
package welvemex;

import crc6423a537d5dab300b7.BaseFragment;

public class LGPDSocialBenefitDetailsInfoFragment
	extends BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// The JNI signature (Landroid/view/View;Landroid/os/Bundle;)V means two object arguments
		// and a void return. It must match the Java override exactly for the handler to bind.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.SocialBenefitDetails.Fragment.LGPDSocialBenefitDetailsInfoFragment, EnelBrasil-Rio.Droid", LGPDSocialBenefitDetailsInfoFragment.class, __md_methods);
	}

	public LGPDSocialBenefitDetailsInfoFragment ()
	{
		super ();
		if (getClass () == LGPDSocialBenefitDetailsInfoFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.SocialBenefitDetails.Fragment.LGPDSocialBenefitDetailsInfoFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}

	public LGPDSocialBenefitDetailsInfoFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The empty Object array in the no-argument constructor pairs with an empty signature
		// string. This one pairs one Int32 with one boxed int.
		if (getClass () == LGPDSocialBenefitDetailsInfoFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.SocialBenefitDetails.Fragment.LGPDSocialBenefitDetailsInfoFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);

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
		// Only the contents are cleared. The list object is reused by later calls to
		// monodroidAddReference.
		if (refList != null)
			refList.clear ();
	}
}
