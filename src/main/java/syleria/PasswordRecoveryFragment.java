/*
 * Routes a fragment's lifecycle and editor-action callbacks to a managed Mono peer. Loading the
 * class registers four native bindings with the runtime, and the constructors activate the peer.
 * The overrides onCreate, onViewCreated, onDestroy and onEditorAction each forward unchanged to
 * their native stub, so the managed side sees them in the order Android issues them. The reference
 * list holds Java objects the runtime attaches, keeping them reachable while this fragment is.
 */
package syleria;

import android.widget.TextView;

import crc6423a537d5dab300b7.BaseFragment;

public class PasswordRecoveryFragment
	extends BaseFragment
	implements
		mono.android.IGCUserPeer,
		TextView.OnEditorActionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"n_onEditorAction:(Landroid/widget/TextView;ILandroid/view/KeyEvent;)Z:GetOnEditorAction_Landroid_widget_TextView_ILandroid_view_KeyEvent_Handler:Android.Widget.TextView/IOnEditorActionListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.PasswordRecovery.PasswordRecoveryFragment, EnelBrasil-Rio.Droid", PasswordRecoveryFragment.class, __md_methods);
	}


	public PasswordRecoveryFragment ()
	{
		super ();
		if (getClass () == PasswordRecoveryFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.PasswordRecovery.PasswordRecoveryFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}

	public PasswordRecoveryFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == PasswordRecoveryFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.PasswordRecovery.PasswordRecoveryFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
	 * Only the managed handler runs here; this Java override adds no work of its own and does not
	 * call the superclass directly.
	 */
	public void onDestroy ()
	{
		n_onDestroy ();
	}

	private native void n_onDestroy ();


	public boolean onEditorAction (android.widget.TextView view, int actionId, android.view.KeyEvent event)
	{
		return n_onEditorAction (view, actionId, event);
	}

	private native boolean n_onEditorAction (android.widget.TextView view, int actionId, android.view.KeyEvent event);

	/**
	 * Stays null until the first monodroidAddReference call, so clearing before then does nothing.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the list without discarding it, so this fragment no longer holds the objects once
	 * added to it.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
