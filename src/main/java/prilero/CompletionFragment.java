/*
 * Forwards three fragment callbacks to a managed peer: onCreate, onViewCreated and
 * onActivityResult. The Java code only relays arguments. Registration in the static block and
 * activation in the constructors must both happen before any callback, or the native methods would
 * have no managed target. Results from activities started by this fragment therefore reach managed
 * code with their request and result codes intact.
 */
package prilero;

public class CompletionFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// There are three entries, one per overridden callback, and each maps a native method to
		// the handler getter the runtime uses to find its managed implementation.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Completion.CompletionFragment, EnelBrasil-Rio.Droid", CompletionFragment.class, __md_methods);
	}


	public CompletionFragment ()
	{
		super ();
		if (getClass () == CompletionFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Completion.CompletionFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public CompletionFragment (int layoutId)
	{
		super (layoutId);
		if (getClass () == CompletionFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Completion.CompletionFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	public void onCreate (android.os.Bundle bundle)
	{
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);


	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);


	/**
	 * requestCode tells which request produced this result. resultCode and data are passed through
	 * untouched, and data may be null when the started activity returned no intent.
	 */
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);

	private java.util.ArrayList refList;
	/**
	 * Lazy creation means monodroidClearReferences must tolerate a null list. Repeated adds of one
	 * object are all kept.
	 */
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
