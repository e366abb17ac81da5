/*
 * Connects an Android fragment to a managed type. The static block registers this class's native
 * method table with mono.android.Runtime, and the constructors activate the managed peer. Each
 * lifecycle or listener override passes its arguments unchanged to a private native method and
 * returns whatever that method returns. The class also implements TextView.OnEditorActionListener,
 * so keyboard editor actions reach the same managed peer. refList keeps Java objects for the peer
 * until they are cleared.
 */
package checkin;

public class CheckInFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer,
		android.widget.TextView.OnEditorActionListener
{
	public static final String __md_methods;
	static {
		// Each entry gives the native method name, its JNI signature and a handler name. The
		// interface method adds a fourth field naming the listener invoker. Because the table ends
		// with "\n", the empty string at the end adds nothing.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"n_onEditorAction:(Landroid/widget/TextView;ILandroid/view/KeyEvent;)Z:GetOnEditorAction_Landroid_widget_TextView_ILandroid_view_KeyEvent_Handler:Android.Widget.TextView/IOnEditorActionListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		// This runs once, when the class is initialized and before any instance exists, so the
		// native methods below are bound before their first call.
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Register.CheckIn.Fragment.CheckInFragment, EnelBrasil-Rio.Droid", CheckInFragment.class, __md_methods);
	}


	public CheckInFragment ()
	{
		super ();
		// The class check skips activation for subclasses, which activate their own managed type.
		// The empty signature string selects the parameterless managed constructor.
		if (getClass () == CheckInFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Register.CheckIn.Fragment.CheckInFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public CheckInFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The same guard applies here. The signature string names System.Int32, so the layout id
		// goes to the matching managed constructor.
		if (getClass () == CheckInFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Register.CheckIn.Fragment.CheckInFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onCreate (android.os.Bundle bundle)
	{
		n_onCreate (bundle);
	}

	private native void n_onCreate (android.os.Bundle bundle);


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);


	@Override
	public void onActivityResult (int requestCode, int resultCode, android.content.Intent data)
	{
		n_onActivityResult (requestCode, resultCode, data);
	}

	private native void n_onActivityResult (int requestCode, int resultCode, android.content.Intent data);


	@Override
	public boolean onEditorAction (android.widget.TextView view, int actionId, android.view.KeyEvent event)
	{
		// The boolean comes straight from the managed handler. True tells the TextView that the
		// action was consumed.
		return n_onEditorAction (view, actionId, event);
	}

	private native boolean n_onEditorAction (android.widget.TextView view, int actionId, android.view.KeyEvent event);

	/**
	 * The list is created on the first add, so a peer that never stores a reference leaves it
	 * null.
	 */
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
		// Clearing keeps the list object for reuse. A null list means nothing was ever added.
		if (refList != null)
			refList.clear ();
	}
}
