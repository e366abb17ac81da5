/*
 * Java side of a managed carousel page fragment that also acts as a touch listener. View creation
 * and every touch event cross into managed code through native methods registered in the static
 * block. The constructors activate the managed peer only when this exact class is instantiated.
 * Subclasses skip activation so their own type can be activated instead.
 */
package mitetix;

public class CarouselItemFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer,
		android.view.View.OnTouchListener
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"n_onTouch:(Landroid/view/View;Landroid/view/MotionEvent;)Z:GetOnTouch_Landroid_view_View_Landroid_view_MotionEvent_Handler:Android.Views.View/IOnTouchListenerInvoker, Mono.Android, Version=0.0.0.0, Culture=neutral, PublicKeyToken=null\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.Onboarding.Carousel.CarouselItemFragment, EnelBrasil-Rio.Droid", CarouselItemFragment.class, __md_methods);
	}


	public CarouselItemFragment ()
	{
		super ();
		if (getClass () == CarouselItemFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.Onboarding.Carousel.CarouselItemFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public CarouselItemFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		// The System.Int32 signature passes contentLayoutId to the managed constructor that takes
		// one integer.
		if (getClass () == CarouselItemFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.Onboarding.Carousel.CarouselItemFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);


	@Override
	public boolean onTouch (android.view.View view, android.view.MotionEvent event)
	{
		// Returning true consumes the touch, so later events of the same gesture keep arriving
		// here. Returning false lets the event pass to other handlers.
		return n_onTouch (view, event);
	}

	private native boolean n_onTouch (android.view.View view, android.view.MotionEvent event);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Objects added here stay reachable from Java until monodroidClearReferences runs.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
