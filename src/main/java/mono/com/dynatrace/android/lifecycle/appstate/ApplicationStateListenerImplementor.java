/*
 * Bridges the Java listener callbacks for moving to background and foreground into managed code.
 * Loading the class registers it with the Mono runtime, along with a table that binds each native
 * method to a handler. The constructor then activates the managed peer, and each callback just
 * forwards to its native counterpart. A lazily created list keeps extra objects reachable until it
 * is cleared.
 */
package mono.com.dynatrace.android.lifecycle.appstate;


public class ApplicationStateListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.dynatrace.android.lifecycle.appstate.ApplicationStateListener
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each line gives one native method as name, JNI signature, handler getter and invoker
		// type, separated by colons and ended by a newline.
		__md_methods = 
			"n_onBackground:()V:GetOnBackgroundHandler:Com.Dynatrace.Android.Lifecycle.Appstate.IApplicationStateListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"n_onForeground:()V:GetOnForegroundHandler:Com.Dynatrace.Android.Lifecycle.Appstate.IApplicationStateListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Dynatrace.Android.Lifecycle.Appstate.IApplicationStateListenerImplementor, Dynatrace.Xamarin.Binding.Android", ApplicationStateListenerImplementor.class, __md_methods);
	}


	public ApplicationStateListenerImplementor ()
	{
		super ();
		if (getClass () == ApplicationStateListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Dynatrace.Android.Lifecycle.Appstate.IApplicationStateListenerImplementor, Dynatrace.Xamarin.Binding.Android", "", this, new java.lang.Object[] {  });
	}


	public void onBackground ()
	{
		n_onBackground ();
	}

	private native void n_onBackground ();


	public void onForeground ()
	{
		n_onForeground ();
	}

	private native void n_onForeground ();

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
