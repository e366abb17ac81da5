/*
 * Acts as the Java-side peer of a managed fragment. The static block registers this class with the
 * Mono runtime, and each constructor creates the matching managed object. onViewCreated is
 * forwarded straight into native code, so the fragment's real behaviour lives on the managed side.
 */
package alveno;

public class VelviVelFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry has the form "native name:JNI signature:handler getter" and ends in a
		// newline. The runtime binds only the methods listed here.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.Resume.VelviVel.Fragment.VelviVelFragment, EnelBrasil-Rio.Droid", VelviVelFragment.class, __md_methods);
	}


	public VelviVelFragment ()
	{
		super ();
		// A subclass activates its own managed type, so this check stops a second managed peer
		// from being created for the same Java object.
		if (getClass () == VelviVelFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Resume.VelviVel.Fragment.VelviVelFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public VelviVelFragment (int layoutId)
	{
		super (layoutId);
		if (getClass () == VelviVelFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Resume.VelviVel.Fragment.VelviVelFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	private java.util.ArrayList refList;
	/**
	 * Holds Java references on behalf of the managed side, so the Java collector keeps those
	 * objects alive. The list is created only on the first add.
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
