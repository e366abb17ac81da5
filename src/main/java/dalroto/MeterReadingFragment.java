/*
 * Java peer for a managed fragment. The static initializer binds n_onViewCreated to a managed
 * handler before any instance exists. The constructors activate the managed counterpart only when
 * the class is exactly this one. The view-creation callback is forwarded as is. refList holds
 * references on behalf of the runtime's garbage-collection bridge.
 */
package dalroto;

public class MeterReadingFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		// This runs once, when the class loads, so the native method is bound before the first
		// onViewCreated call.
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.Reading.MeterReading.Fragment.MeterReadingFragment, EnelBrasil-Rio.Droid", MeterReadingFragment.class, __md_methods);
	}


	public MeterReadingFragment ()
	{
		super ();
		if (getClass () == MeterReadingFragment.class) {
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Reading.MeterReading.Fragment.MeterReadingFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
		}
	}


	public MeterReadingFragment (int contentLayoutId)
	{
		super (contentLayoutId);
		if (getClass () == MeterReadingFragment.class) {
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.Reading.MeterReading.Fragment.MeterReadingFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { contentLayoutId });
		}
	}

	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The first added object creates the list; until then clearing does nothing.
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
