/*
 * Connects an Android fragment to a managed type in the mono.android runtime. The static block
 * registers the one native callback the class overrides. Each constructor asks TypeManager to
 * create the matching managed object, and onViewCreated hands its call to native code. refList
 * keeps Java references that the runtime adds alive until it clears them.
 */
package gardalix;

public class LoginCompanyFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Each entry is a name, a JNI signature and a handler getter separated by colons, one per
		// line; the trailing empty string ends the list.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.LoginCompany.Fragment.LoginCompanyFragment, EnelBrasil-Rio.Droid", LoginCompanyFragment.class, __md_methods);
	}


	public LoginCompanyFragment ()
	{
		super ();
		if (getClass () == LoginCompanyFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.LoginCompany.Fragment.LoginCompanyFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public LoginCompanyFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == LoginCompanyFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.LoginCompany.Fragment.LoginCompanyFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	public void onViewCreated (android.view.View view, android.os.Bundle savedInstanceState)
	{
		n_onViewCreated (view, savedInstanceState);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle savedInstanceState);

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
