/*
 * Java peer of a managed fragment whose only managed override is the view-created callback. The
 * static block registers the class and that native method, and both constructors create the
 * matching managed object. The reference list keeps Java objects alive for the managed side until
 * cleared.
 */
package syvavan;

public class ReportLampOnFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// A single-entry table: onViewCreated, its JNI signature and the handler getter, with the
		// trailing empty string only closing the concatenation.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.ReportLampOn.Fragment.ReportLampOnFragment, EnelBrasil-Rio.Droid", ReportLampOnFragment.class, __md_methods);
	}


	public ReportLampOnFragment ()
	{
		super ();
		// Activation with an empty type string selects the parameterless managed constructor, and
		// runs only when this exact class is constructed.
		if (getClass () == ReportLampOnFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.ReportLampOn.Fragment.ReportLampOnFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public ReportLampOnFragment (int layoutId)
	{
		super (layoutId);
		// The layoutId goes through both the base constructor and the managed constructor taking
		// System.Int32.
		if (getClass () == ReportLampOnFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MoreServices.ReportBadPratice.ReportLampOn.Fragment.ReportLampOnFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	/**
	 * Null until the first reference is added; monodroidClearReferences empties it but keeps the
	 * list.
	 */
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
