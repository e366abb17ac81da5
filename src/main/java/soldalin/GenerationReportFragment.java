/*
 * Java peer of a managed fragment that forwards only the view-created callback into managed code.
 * The static block registers that one native method. Both constructors activate the managed
 * object, and the reference list holds Java objects on the managed side's behalf.
 */
package soldalin;

public class GenerationReportFragment
	extends crc6423a537d5dab300b7.BaseFragment
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// There is a single entry, so onCreate and other lifecycle methods keep the base class
		// behaviour with no managed override.
		__md_methods = 
			"n_onViewCreated:(Landroid/view/View;Landroid/os/Bundle;)V:GetOnViewCreated_Landroid_view_View_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.GenerationReport.Fragment.GenerationReportFragment, EnelBrasil-Rio.Droid", GenerationReportFragment.class, __md_methods);
	}


	public GenerationReportFragment ()
	{
		super ();
		// Skipped for Java subclasses so that only the most-derived constructor activates a
		// managed type.
		if (getClass () == GenerationReportFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.GenerationReport.Fragment.GenerationReportFragment, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public GenerationReportFragment (int layoutId)
	{
		super (layoutId);
		if (getClass () == GenerationReportFragment.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyData.GenerationReport.Fragment.GenerationReportFragment, EnelBrasil-Rio.Droid", "System.Int32, mscorlib", this, new java.lang.Object[] { layoutId });
	}


	@Override
	public void onViewCreated (android.view.View view, android.os.Bundle bundle)
	{
		// The view and saved-state bundle go unchanged to the managed handler, which runs after
		// the base class has created the view.
		n_onViewCreated (view, bundle);
	}

	private native void n_onViewCreated (android.view.View view, android.os.Bundle bundle);

	/**
	 * Lazily created; clearing it keeps the list and drops the held references.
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
