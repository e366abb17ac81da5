/*
 * Hands an Android fragment's lifecycle to the Mono runtime. The static block registers the class
 * and its native method table. Each constructor activates the managed peer. onCreate and
 * onViewCreated forward their arguments unchanged to native methods. refList holds objects passed
 * in by the runtime until monodroidClearReferences empties it.
 */
package adddocument;

public class AddDocumentFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry is a method name, a JNI signature and a handler, joined by colons and ended
		// by a newline. Registration runs once, when the class is initialised, before any instance
		// exists.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.AddDocument.AddDocumentFragment, EnelBrasil-Rio.Droid", AddDocumentFragment.class, __md_methods);
	}


	public AddDocumentFragment ()
	{
		super ();
		// Only an instance of exactly this class activates the peer here, so subclass instances
		// skip the call.
		if (getClass () == AddDocumentFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.AddDocument.AddDocumentFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public AddDocumentFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == AddDocumentFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.AddDocument.AddDocumentFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
