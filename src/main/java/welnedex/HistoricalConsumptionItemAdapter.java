/*
 * Supplies a RecyclerView adapter whose three core callbacks run in .NET. Creating a view holder,
 * binding one to a position and reporting the item count each go through a native method
 * registered in the static block. RecyclerView calls getItemCount to size the list,
 * onCreateViewHolder to build new rows of a given viewType, and onBindViewHolder to fill a row.
 * There is only a no-argument constructor, which activates the .NET peer with an empty signature.
 */
package welnedex;

public class HistoricalConsumptionItemAdapter
	extends androidx.recyclerview.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.HistoricalConsumption.Adapter.HistoricalConsumptionItemAdapter, EnelBrasil-Rio.Droid", HistoricalConsumptionItemAdapter.class, __md_methods);
	}


	public HistoricalConsumptionItemAdapter ()
	{
		super ();
		if (getClass () == HistoricalConsumptionItemAdapter.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.HistoricalConsumption.Adapter.HistoricalConsumptionItemAdapter, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position);


	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		// Returns whatever ViewHolder the native side builds; RecyclerView requires this to be
		// non-null.
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);


	public int getItemCount ()
	{
		// The count bounds the positions passed to onBindViewHolder. For example, a count of 5
		// allows positions 0 to 4, and a count of 0 means no rows are bound.
		return n_getItemCount ();
	}

	private native int n_getItemCount ();

	private java.util.ArrayList refList;
	/**
	 * Keeps the object reachable from Java until monodroidClearReferences runs.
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
