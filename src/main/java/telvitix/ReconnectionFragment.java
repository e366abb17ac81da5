/*
 * A fragment whose view setup and date-picker confirmation are handled in managed code. It extends
 * the base fragment class and implements the Material date picker's positive-button listener.
 * onViewCreated and onPositiveButtonClick each forward to a native method bound by the static
 * registration. Two constructors mirror the base class's constructors, and each activates the
 * managed peer with a matching argument signature.
 */
package telvitix;

public class ReconnectionFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer,
		com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
{
	/**
	 * The onViewCreated entry has no connector type field. The listener entry, by contrast, names
	 * the interface's invoker type and its assembly.
	 */
	public static final String __md_methods =
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onPositiveButtonClick:(Ljava/lang/Object;)V:GetOnPositiveButtonClick_Ljava_lang_Object_Handler:Google.Android.Material.DatePicker.IMaterialPickerOnPositiveButtonClickListenerInvoker, Xamarin.Google.Android.Material\n" +
			"";
	static {
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.Emergency.Reconnection.Fragment.ReconnectionFragment, EnelBrasil-Rio.Droid", ReconnectionFragment.class, __md_methods);
	}


	public ReconnectionFragment ()
	{
		super ();
		// Subclasses activate their own managed peer
		if (getClass () == ReconnectionFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Emergency.Reconnection.Fragment.ReconnectionFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	/**
	 * Activation passes "System.Int32, mscorlib" as the managed constructor signature, with
	 * contentLayoutId boxed into the argument array. A call with a layout id therefore selects the
	 * managed constructor that takes one int.
	 */
	public ReconnectionFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// Subclasses activate their own managed peer
		if (getClass () == ReconnectionFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Emergency.Reconnection.Fragment.ReconnectionFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);


	@Override
	public void onPositiveButtonClick (java.lang.Object selection)
	{
		// selection is typed Object because the picker listener is generic, so whatever the picker
		// produced is handed on unconverted.
		n_onPositiveButtonClick (selection);
	}

	private native void n_onPositiveButtonClick (java.lang.Object selection);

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
		// Clearing releases the held references but keeps the list. A clear that arrives before
		// any add is skipped by the null check.
		if (refList != null)
			refList.clear ();
	}
}
