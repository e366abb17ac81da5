/*
 * Delivers ScreenMetrics objects from the Java agent to a managed .NET listener. onScreenMetrics
 * forwards each object to a native method. The static block binds that method to its managed
 * handler through the Mono runtime, and the constructor activates the managed counterpart, so
 * registration is done before any callback can reach an instance.
 */
package mono.com.dynatrace.android.lifecycle.activitytracking.metrics;

public class ScreenMetricsListenerImplementor
	extends java.lang.Object
	implements
		mono.android.IGCUserPeer,
		com.dynatrace.android.lifecycle.activitytracking.metrics.ScreenMetricsListener
{
	/** @hide */
	public static final String __md_methods = 
			"n_onScreenMetrics:(Lcom/dynatrace/android/lifecycle/activitytracking/metrics/ScreenMetrics;)V:GetOnScreenMetrics_Lcom_dynatrace_android_lifecycle_activitytracking_metrics_ScreenMetrics_Handler:Com.Dynatrace.Android.Lifecycle.Activitytracking.Metrics.IScreenMetricsListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"";
	static {
		// This has to run before n_onScreenMetrics is first called, or the native call has no
		// bound implementation.
		mono.android.Runtime.register ("Com.Dynatrace.Android.Lifecycle.Activitytracking.Metrics.IScreenMetricsListenerImplementor, Dynatrace.Xamarin.Binding.Android", ScreenMetricsListenerImplementor.class, __md_methods);
	}


	public ScreenMetricsListenerImplementor ()
	{
		super ();
		if (getClass () == ScreenMetricsListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Dynatrace.Android.Lifecycle.Activitytracking.Metrics.IScreenMetricsListenerImplementor, Dynatrace.Xamarin.Binding.Android", "", this, new java.lang.Object[] {  });
	}


	public void onScreenMetrics (com.dynatrace.android.lifecycle.activitytracking.metrics.ScreenMetrics p0)
	{
		n_onScreenMetrics (p0);
	}

	private native void n_onScreenMetrics (com.dynatrace.android.lifecycle.activitytracking.metrics.ScreenMetrics p0);

	private java.util.ArrayList refList;
	/**
	 * References added here stay strongly held until monodroidClearReferences runs.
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
