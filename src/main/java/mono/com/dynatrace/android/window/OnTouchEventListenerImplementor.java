/*
 * Passes Java touch events to managed code through a native method. Loading the class registers
 * the method table with the Mono runtime, construction activates the managed peer, and
 * onTouchEvent forwards the MotionEvent unchanged.
 */
package mono.com.dynatrace.android.window;


public class OnTouchEventListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.dynatrace.android.window.OnTouchEventListener
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onTouchEvent:(Landroid/view/MotionEvent;)V:GetOnTouchEvent_Landroid_view_MotionEvent_Handler:Com.Dynatrace.Android.Window.IOnTouchEventListenerInvoker, Dynatrace.Xamarin.Binding.Android\n" +
			"";
		// This runs once, when the class is initialized and before any instance exists, so the
		// native method is bound before onTouchEvent can call it.
		mono.android.Runtime.register ("Com.Dynatrace.Android.Window.IOnTouchEventListenerImplementor, Dynatrace.Xamarin.Binding.Android", OnTouchEventListenerImplementor.class, __md_methods);
	}


	public OnTouchEventListenerImplementor ()
	{
		super ();
		if (getClass () == OnTouchEventListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Dynatrace.Android.Window.IOnTouchEventListenerImplementor, Dynatrace.Xamarin.Binding.Android", "", this, new java.lang.Object[] {  });
	}


	public void onTouchEvent (android.view.MotionEvent p0)
	{
		// The MotionEvent, null included, is passed through without any checks.
		n_onTouchEvent (p0);
	}

	private native void n_onTouchEvent (android.view.MotionEvent p0);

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
