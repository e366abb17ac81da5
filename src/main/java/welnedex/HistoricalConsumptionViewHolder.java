/*
 * Wraps one RecyclerView row view for a .NET view holder. It overrides no callbacks, so only its
 * constructor and reference list link it to the runtime.
 */
package welnedex;

public class HistoricalConsumptionViewHolder
	extends androidx.recyclerview.widget.RecyclerView.ViewHolder
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// The list is empty because no methods are overridden, yet registration still maps the
		// class to its .NET type.
		__md_methods = 
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.HistoricalConsumption.Adapter.HistoricalConsumptionViewHolder, EnelBrasil-Rio.Droid", HistoricalConsumptionViewHolder.class, __md_methods);
	}


	public HistoricalConsumptionViewHolder (android.view.View view)
	{
		super (view);
		// The row view is described as Android.Views.View so the .NET constructor receives the
		// same view.
		if (getClass () == HistoricalConsumptionViewHolder.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.HistoricalConsumption.Adapter.HistoricalConsumptionViewHolder, EnelBrasil-Rio.Droid", "Android.Views.View, Mono.Android", this, new java.lang.Object[] { view });
	}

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
