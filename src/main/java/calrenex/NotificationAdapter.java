/*
 * Exposes a RecyclerView adapter whose item count, view-holder creation and binding all run in
 * managed code registered with the mono.android runtime. The static block registers the class and
 * its method list once, when the class loads. Each constructor then activates the matching managed
 * object. Each adapter callback passes its arguments unchanged to a private native method. refList
 * keeps Java objects reachable on the managed side's behalf.
 */
package calrenex;

public class NotificationAdapter
	extends androidx.recyclerview.widget.RecyclerView.Adapter
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each entry has the form name:JNI signature:handler and ends in a newline, and the
		// trailing empty string only closes the concatenation. The three entries match the three
		// native methods below by name and signature.
		__md_methods = 
			"n_getItemCount:()I:GetGetItemCountHandler\n" +
			"n_onCreateViewHolder:(Landroid/view/ViewGroup;I)Landroidx/recyclerview/widget/RecyclerView$ViewHolder;:GetOnCreateViewHolder_Landroid_view_ViewGroup_IHandler\n" +
			"n_onBindViewHolder:(Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I)V:GetOnBindViewHolder_Landroidx_recyclerview_widget_RecyclerView_ViewHolder_IHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PrivateZone.MyEnel.Notification.Adapter.NotificationAdapter, EnelBrasil-Rio.Droid", NotificationAdapter.class, __md_methods);
	}


	public NotificationAdapter ()
	{
		super ();
		// The class check skips activation when a subclass is being built, so a subclass
		// constructor can activate its own managed type. The empty string is the parameter
		// signature of a no-argument constructor.
		if (getClass () == NotificationAdapter.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyEnel.Notification.Adapter.NotificationAdapter, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public NotificationAdapter (crc6471204a0a72577adc.NotificationsFragment fragment)
	{
		super ();
		// The second string names the managed type of the single argument, so activation picks a
		// managed constructor that takes the fragment passed in the object array.
		if (getClass () == NotificationAdapter.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PrivateZone.MyEnel.Notification.Adapter.NotificationAdapter, EnelBrasil-Rio.Droid", "EnelBrasilRio.Droid.Modules.PrivateZone.MyEnel.Notification.Fragment.NotificationsFragment, EnelBrasil-Rio.Droid", this, new java.lang.Object[] { fragment });
	}


	@Override
	public int getItemCount ()
	{
		// RecyclerView uses this count to decide how many positions it binds, and the value comes
		// entirely from native code.
		return n_getItemCount ();
	}

	private native int n_getItemCount ();


	@Override
	public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder (android.view.ViewGroup parent, int viewType)
	{
		return n_onCreateViewHolder (parent, viewType);
	}

	private native androidx.recyclerview.widget.RecyclerView.ViewHolder n_onCreateViewHolder (android.view.ViewGroup parent, int viewType);


	@Override
	public void onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position)
	{
		n_onBindViewHolder (holder, position);
	}

	private native void n_onBindViewHolder (androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position);

	/**
	 * The list is created on the first added reference. monodroidClearReferences empties it but
	 * keeps the list, and a clear before any add does nothing.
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
