/*
 * Forwards a fragment's onCreate and onViewCreated calls to native implementations in the Mono
 * runtime, after the static block has registered those two methods under the class. Constructors
 * with no argument or with a layout id activate the managed peer and pass the id along. refList
 * pins runtime-supplied objects until monodroidClearReferences runs.
 */
package adddocument;

public class SelectDocumentFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// There are two entries, one for each native method declared below, each written as
		// name:signature:handler.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.AddDocument.SelectDocumentFragment, EnelBrasil-Rio.Droid", SelectDocumentFragment.class, __md_methods);
	}


	public SelectDocumentFragment ()
	{
		super ();
		if (getClass () == SelectDocumentFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.AddDocument.SelectDocumentFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public SelectDocumentFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The type list names one Int32 parameter, matching the single boxed int in the argument
		// array.
		if (getClass () == SelectDocumentFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.AddDocument.SelectDocumentFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
		// The list is created on the first add, so the field stays null until the runtime hands
		// over a reference.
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
