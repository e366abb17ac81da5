/*
 * Passes Java key events to managed code through a native method. Loading the class registers the
 * method table with the Mono runtime, construction activates the managed peer, and onKeyEvent
 * forwards the KeyEvent unchanged.
 */
package mono.com.dynatrace.android.window;


public class OnKeyEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.dynatrace.android.window.OnKeyEventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onKeyEvent:(Landroid/view/KeyEvent;)V:GetOnKeyEvent_Landroid_view_KeyEvent_Handler:Com.Dynatrace.Android.Window.IOnKeyEventListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Dynatrace.Android.Window.IOnKeyEventListenerImplementor, Dynatrace.Xamarin.Binding.Android", OnKeyEventListenerImplementor.class, __md_methods);
	}


	public OnKeyEventListenerImplementor ()
	{
		super ();
		if (getClass () == OnKeyEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Dynatrace.Android.Window.IOnKeyEventListenerImplementor, Dynatrace.Xamarin.Binding.Android", "", this, new java.lang.Object[] {  });
	}


	public void onKeyEvent (android.view.KeyEvent p0)
	{
		n_onKeyEvent (p0);
	}

	private native void n_onKeyEvent (android.view.KeyEvent p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is allocated on the first call, so a peer that never gets a reference holds no
		// list; duplicates are kept, as ArrayList allows them.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing before any add does nothing, because the list is still null.
		if (refList != null)
			refList.clear ();
	}
}
