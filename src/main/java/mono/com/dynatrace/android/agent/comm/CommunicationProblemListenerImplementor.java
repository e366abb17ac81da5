/*
 * Lets managed .NET code receive the Java agent's communication problem callbacks: onError and
 * onFailure each pass their arguments straight to a native method bound to managed code. The
 * static block registers those bindings with the Mono runtime when the class loads. The
 * constructor then creates the matching managed object, and the reference list keeps Java objects
 * reachable while managed code refers to them.
 */
package mono.com.dynatrace.android.agent.comm;

public class CommunicationProblemListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.dynatrace.android.agent.comm.CommunicationProblemListener
{
	/** @hide */
	public static final String __md_methods = 
			"n_onError:(Ljava/lang/Throwable;)V:GetOnError_Ljava_lang_Throwable_Handler:Dynatrace.Xamarin.Binding.Android.Comm.ICommunicationProblemListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"n_onFailure:(ILjava/lang/String;Ljava/lang/String;)V:GetOnFailure_ILjava_lang_String_Ljava_lang_String_Handler:Dynatrace.Xamarin.Binding.Android.Comm.ICommunicationProblemListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"";
	static {
		// Each __md_methods line pairs a native method and its JNI signature with the managed
		// handler getter and invoker type.
		mono.android.Runtime.register ("Dynatrace.Xamarin.Binding.Android.Comm.ICommunicationProblemListenerImplementor, Dynatrace.Xamarin.Binding.Android", CommunicationProblemListenerImplementor.class, __md_methods);
	}


	public CommunicationProblemListenerImplementor ()
	{
		super ();
		// Only an instance of exactly this class activates here; a subclass is left to activate
		// its own managed type.
		if (getClass () == CommunicationProblemListenerImplementor.class)
			mono.android.TypeManager.Activate ("Dynatrace.Xamarin.Binding.Android.Comm.ICommunicationProblemListenerImplementor, Dynatrace.Xamarin.Binding.Android", "", this, new java.lang.Object[] {  });
	}


	public void onError (java.lang.Throwable p0)
	{
		n_onError (p0);
	}

	private native void n_onError (java.lang.Throwable p0);


	public void onFailure (int p0, java.lang.String p1, java.lang.String p2)
	{
		n_onFailure (p0, p1, p2);
	}

	private native void n_onFailure (int p0, java.lang.String p1, java.lang.String p2);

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
