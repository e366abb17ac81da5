/*
 * Java peer of a managed card view with no overridden methods. Only the class-to-type mapping is
 * registered. Its three constructors mirror the standard Android view constructors, and each
 * activates the managed object with the same arguments it gave CardView.
 */
package obmero;

public class PrincipalSupplyComponent
	extends androidx.cardview.widget.CardView
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		// Empty because no Java method is forwarded to managed code. The Java class still has to
		// be registered so its instances map to the managed type.
		__md_methods = 
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.Commons.Supply.Component.PrincipalSupplyComponent, EnelBrasil-Rio.Droid", PrincipalSupplyComponent.class, __md_methods);
	}


	public PrincipalSupplyComponent (android.content.Context context)
	{
		super (context);
		// Used when the view is built in code with only a Context; the type string lists one
		// managed parameter for the one-element argument array.
		if (getClass () == PrincipalSupplyComponent.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Commons.Supply.Component.PrincipalSupplyComponent, EnelBrasil-Rio.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	public PrincipalSupplyComponent (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// Layout inflation uses this two-argument form. Managed parameter types are separated by
		// colons in the same order as the context and attrs arguments.
		if (getClass () == PrincipalSupplyComponent.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Commons.Supply.Component.PrincipalSupplyComponent, EnelBrasil-Rio.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public PrincipalSupplyComponent (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		// The three type names line up one-to-one with context, attrs and defStyleAttr, so a
		// reordering in one place must be matched in the other.
		if (getClass () == PrincipalSupplyComponent.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Commons.Supply.Component.PrincipalSupplyComponent, EnelBrasil-Rio.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}

	/**
	 * Keeps added objects strongly reachable until monodroidClearReferences runs; it is allocated
	 * only when the first reference arrives.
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
