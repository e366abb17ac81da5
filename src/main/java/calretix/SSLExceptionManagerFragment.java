/*
 * Binds an Android fragment to a managed peer. The static block registers the class and its native
 * method table with the Mono runtime, and each constructor activates the matching managed
 * instance. onViewCreated hands its call to native code, and the reference list keeps added
 * objects reachable for the runtime's collector.
 */
package calretix;

public class SSLExceptionManagerFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry is a name, a JNI signature and a handler getter joined by colons, one entry
		// per line; the empty string ends the table.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.SSLExceptionManager.SSLExceptionManagerFragment, EnelBrasil-Rio.Droid", SSLExceptionManagerFragment.class, __md_methods);
	}


	public SSLExceptionManagerFragment ()
	{
		super ();
		// Only an exact instance of this class activates a peer here; subclass instances skip this
		// step.
		if (getClass () == SSLExceptionManagerFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.SSLExceptionManager.SSLExceptionManagerFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public SSLExceptionManagerFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == SSLExceptionManagerFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.SSLExceptionManager.SSLExceptionManagerFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
