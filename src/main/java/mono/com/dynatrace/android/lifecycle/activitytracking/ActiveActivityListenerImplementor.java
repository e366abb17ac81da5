/*
 * Reports changes of the active activity, given as a string, from the Java agent to a managed .NET
 * listener. onActiveActivityChanged hands the string to a native method that the static block
 * registers with the Mono runtime, and the constructor creates the managed peer for each direct
 * instance.
 */
package mono.com.dynatrace.android.lifecycle.activitytracking;

public class ActiveActivityListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.dynatrace.android.lifecycle.activitytracking.ActiveActivityListener
{
	/** @hide */
	public static final String __md_methods = 
			"n_onActiveActivityChanged:(Ljava/lang/String;)V:GetOnActiveActivityChanged_Ljava_lang_String_Handler:Com.Dynatrace.Android.Lifecycle.Activitytracking.IActiveActivityListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"";
	static {
		mono.android.Runtime.register ("Com.Dynatrace.Android.Lifecycle.Activitytracking.IActiveActivityListenerImplementor, Dynatrace.Xamarin.Binding.Android", ActiveActivityListenerImplementor.class, __md_methods);
	}


	public ActiveActivityListenerImplementor ()
	{
		super ();
		if (getClass () == ActiveActivityListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Dynatrace.Android.Lifecycle.Activitytracking.IActiveActivityListenerImplementor, Dynatrace.Xamarin.Binding.Android", "", this, new java.lang.Object[] {  });
	}


	public void onActiveActivityChanged (java.lang.String p0)
	{
		// No check is made here, so a null string reaches the native method unchanged.
		n_onActiveActivityChanged (p0);
	}

	private native void n_onActiveActivityChanged (java.lang.String p0);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list object for later adds, and a list that was never created stays
		// null.
		if (refList != null)
			refList.clear ();
	}
}
