/*
 * Java peer of a managed fragment. The static block registers the class and its native method
 * table with the Mono runtime. Each constructor asks the runtime to create the matching managed
 * object. The create, view-created and editor-action callbacks forward straight to native methods
 * whose bodies are bound from managed code.
 */
package aldarix;

public class ChangePasswordFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer,
		android.widget.TextView.OnEditorActionListener
{
	/**
	 * Each line holds a native method name, its JNI signature and a handler getter. The
	 * editor-action line adds a fourth field naming the interface invoker, because that callback
	 * comes from an implemented interface rather than the base class.
	 */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onEditorAction:(Landroid/widget/TextView;ILandroid/view/KeyEvent;)Z:GetOnEditorAction_Landroid_widget_TextView_ILandroid_view_KeyEvent_Handler:Android.Widget.TextView/IOnEditorActionListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.ChangePassword.ChangePasswordFragment, EnelBrasil-Rio.Droid", ChangePasswordFragment.class, __md_methods);
	}


	public ChangePasswordFragment ()
	{
		super ();
		// Activation runs only when this exact class is constructed. A Java subclass skips it here
		// and leaves activation to its own constructor.
		if (getClass () == ChangePasswordFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.ChangePassword.ChangePasswordFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public ChangePasswordFragment (int layoutId)
	{
		super (layoutId);
		// The type string names the managed parameter type in the same order as the argument
		// array, so the runtime picks the int-taking managed constructor.
		if (getClass () == ChangePasswordFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.UserManagement.ChangePassword.ChangePasswordFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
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
	public boolean onEditorAction (android.widget.TextView view, int actionId, android.view.KeyEvent event)
	{
		// The boolean comes back from the managed handler; under Android's listener contract, true
		// marks the action as consumed.
		return n_onEditorAction (view, actionId, event);
	}

	private native boolean n_onEditorAction (android.widget.TextView view, int actionId, android.view.KeyEvent event);

	/**
	 * Created lazily on the first added reference. Objects stay strongly reachable from this peer
	 * until monodroidClearReferences empties the list, which keeps the list object for reuse.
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
		if (refList != null)
			refList.clear ();
	}
}
