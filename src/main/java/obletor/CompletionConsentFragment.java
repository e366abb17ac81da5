/*
 * Connects an Android fragment to a managed type in the mono.android runtime and overrides three
 * lifecycle callbacks. The static block registers the three native methods with their JNI
 * signatures. The constructors activate the managed peer, and onCreate, onViewCreated and
 * onActivityResult each pass their arguments unchanged to a native counterpart. refList holds
 * references that the runtime adds.
 */
package obletor;

public class CompletionConsentFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.CompletionConsent.CompletionConsentFragment, EnelBrasil-Rio.Droid", CompletionConsentFragment.class, __md_methods);
	}


	public CompletionConsentFragment ()
	{
		super ();
		// Activation runs only when this exact class is being built, so a subclass's constructor
		// passing through here does not activate this managed type.
		if (getClass () == CompletionConsentFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.CompletionConsent.CompletionConsentFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public CompletionConsentFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The second argument names the managed parameter type that matches contentLayoutId, so
		// the int reaches the managed constructor.
		if (getClass () == CompletionConsentFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.CompletionConsent.CompletionConsentFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onCreate (android.os.Bundle savedInstanceState)
	{
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);


	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);


	/**
	 * requestCode, resultCode and data go to native code as given; a null data Intent is passed
	 * through unchanged.
	 */
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);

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
