/*
 * Java peer for a managed fragment that shows its content through managed view-creation logic.
 * Loading the class registers the type and binds its single native method. Each constructor
 * activates the managed instance for exact instances only. onViewCreated hands its view and
 * saved-state bundle across to managed code. The reference list supports the runtime's
 * garbage-collection bridge.
 */
package ixdefen;

public class ImportantInformationFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.VirtualInvoice.ImportantInformation.Fragment.ImportantInformationFragment, EnelBrasil-Rio.Droid", ImportantInformationFragment.class, __md_methods);
	}


	public ImportantInformationFragment ()
	{
		super ();
		if (getClass () == ImportantInformationFragment.class) {
			// The empty argument array matches the empty signature string, so the parameterless
			// managed constructor is used.
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.VirtualInvoice.ImportantInformation.Fragment.ImportantInformationFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public ImportantInformationFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == ImportantInformationFragment.class) {
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.VirtualInvoice.ImportantInformation.Fragment.ImportantInformationFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// The list is emptied but kept, so later additions reuse it.
		if (refList != null)
			refList.clear ();
	}
}
