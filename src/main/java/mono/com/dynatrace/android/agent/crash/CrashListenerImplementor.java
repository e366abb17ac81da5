/*
 * Passes the Java agent's crash notifications to managed .NET code: notifyCustomCrash forwards
 * four strings, and notifyJavaCrash forwards the crashing thread and its throwable, each through
 * its own native method. Both natives are registered with the Mono runtime from the static block,
 * so they are bound once the class is loaded. The constructor links each new instance of this
 * exact class to a managed object.
 */
package mono.com.dynatrace.android.agent.crash;

public class CrashListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.dynatrace.android.agent.crash.CrashListener
{
	/** @hide */
	public static final String __md_methods = 
			"n_notifyCustomCrash:(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V:GetNotifyCustomCrash_Ljava_lang_String_Ljava_lang_String_Ljava_lang_String_Ljava_lang_String_Handler:Dynatrace.Xamarin.Binding.Android.Crash.ICrashListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"n_notifyJavaCrash:(Ljava/lang/Thread;Ljava/lang/Throwable;)V:GetNotifyJavaCrash_Ljava_lang_Thread_Ljava_lang_Throwable_Handler:Dynatrace.Xamarin.Binding.Android.Crash.ICrashListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"";
	static {
		// Registration names the managed implementor type and its assembly; the __md_methods
		// entries map n_notifyCustomCrash and n_notifyJavaCrash to their handlers.
		mono.android.Runtime.register ("Dynatrace.Xamarin.Binding.Android.Crash.ICrashListenerImplementor, Dynatrace.Xamarin.Binding.Android", CrashListenerImplementor.class, __md_methods);
	}


	public CrashListenerImplementor ()
	{
		super ();
		if (getClass () == CrashListenerImplementor.class)
			mono.android.TypeManager.Activate ("Dynatrace.Xamarin.Binding.Android.Crash.ICrashListenerImplementor, Dynatrace.Xamarin.Binding.Android", "", this, new java.lang.Object[] {  });
	}


	public void notifyCustomCrash (java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3)
	{
		n_notifyCustomCrash (p0, p1, p2, p3);
	}

	private native void n_notifyCustomCrash (java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3);


	public void notifyJavaCrash (java.lang.Thread p0, java.lang.Throwable p1)
	{
		n_notifyJavaCrash (p0, p1);
	}

	private native void n_notifyJavaCrash (java.lang.Thread p0, java.lang.Throwable p1);

	private java.util.ArrayList refList;
	/**
	 * Holding obj in refList keeps it reachable from Java until monodroidClearReferences empties
	 * the list.
	 */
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
