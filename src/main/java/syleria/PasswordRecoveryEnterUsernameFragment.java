/*
 * Connects a fragment that also listens for editor actions to its managed Mono implementation.
 * Registration binds three callbacks: onCreate, onViewCreated and onEditorAction. Each Java method
 * simply passes its arguments to the native stub, so all behaviour comes from the managed peer,
 * called in whatever order Android's fragment lifecycle and the text view issue them. Constructors
 * activate that peer with the argument signature matching the Java constructor used.
 */
package syleria;

import android.widget.TextView;

import crc6423a537d5dab300b7.BaseFragment;

public class PasswordRecoveryEnterUsernameFragment
	extends BaseFragment
	implements
		mono.android.IGCUserPeer,
		TextView.OnEditorActionListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// The editor-action entry carries a fourth field naming the managed invoker type for the
		// TextView listener interface, because this callback belongs to the implemented interface
		// rather than the fragment base class.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onEditorAction:(Landroid/widget/TextView;ILandroid/view/KeyEvent;)Z:GetOnEditorAction_Landroid_widget_TextView_ILandroid_view_KeyEvent_Handler:Android.Widget.TextView/IOnEditorActionListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.PasswordRecovery.PasswordRecoveryEnterUsernameFragment, EnelBrasil-Rio.Droid", PasswordRecoveryEnterUsernameFragment.class, __md_methods);
	}


	public PasswordRecoveryEnterUsernameFragment ()
	{
		super ();
		// Skipped for subclasses, so only an instance of exactly this type activates this managed
		// peer here.
		if (getClass () == PasswordRecoveryEnterUsernameFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.PasswordRecovery.PasswordRecoveryEnterUsernameFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}

	public PasswordRecoveryEnterUsernameFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == PasswordRecoveryEnterUsernameFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.PasswordRecovery.PasswordRecoveryEnterUsernameFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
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
	 * The boolean comes back from the managed handler unchanged; under Android's listener
	 * contract, true tells the text view the action was consumed.
	 */
	public boolean onEditorAction (android.widget.TextView view, int actionId, android.view.KeyEvent event)
	{
		return n_onEditorAction (view, actionId, event);
	}

	private native boolean n_onEditorAction (android.widget.TextView view, int actionId, android.view.KeyEvent event);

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
