/*
 * Gives a fragment a Java-side peer whose view setup runs in managed .NET code. The static block
 * registers the class with the Mono runtime under a managed type name. Each constructor creates
 * the matching managed object, and onViewCreated forwards to a native method bound through the
 * registered method table. The refList field and its two methods let the runtime pin, and later
 * release, Java objects tied to this instance.
 */
package fenrito;

import crc6423a537d5dab300b7.BaseFragment;

public class ReportNoLightFragment
	extends BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry has the form name:JNI signature:handler and ends with a newline. The trailing
		// empty string closes the list, so only n_onViewCreated is bound here.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.Emergency.ReportNoLight.Fragment.ReportNoLightFragment, EnelBrasil-Rio.Droid", ReportNoLightFragment.class, __md_methods);
	}

	public ReportNoLightFragment ()
	{
		super ();
		// Activation runs only when this exact class is instantiated, not for a subclass, so a
		// managed peer of this type is not created on top of a subclass's own.
		if (getClass () == ReportNoLightFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Emergency.ReportNoLight.Fragment.ReportNoLightFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}

	public ReportNoLightFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == ReportNoLightFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Emergency.ReportNoLight.Fragment.ReportNoLightFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		// All view setup happens on the managed side. This override adds nothing of its own before
		// or after the call.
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
		if (refList != null)
			refList.clear ();
	}
}
