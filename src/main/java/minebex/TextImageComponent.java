/*
 * Gives a LinearLayout subclass a Java-side peer implemented in managed .NET code, so it can be
 * built from Java or inflated from layout XML. The static block registers the class with the Mono
 * runtime and overrides no methods. Each of the four constructors calls the matching LinearLayout
 * constructor, then activates the managed object with the same arguments. refList keeps Java
 * references alive for the runtime until they are cleared.
 */
package minebex;

public class TextImageComponent
	extends android.widget.LinearLayout
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.Commons.TextImageComponent.TextImageComponent, EnelBrasil-Rio.Droid", TextImageComponent.class, __md_methods);
	}


	public TextImageComponent (android.content.Context context)
	{
		super (context);
		if (getClass () == TextImageComponent.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Commons.TextImageComponent.TextImageComponent, EnelBrasil-Rio.Droid", "Android.Content.Context, Mono.Android", this, new java.lang.Object[] { context });
	}


	/**
	 * Layout inflation from XML uses this two-argument form, so the attributes from the layout
	 * reach the managed constructor.
	 */
	public TextImageComponent (android.content.Context context, android.util.AttributeSet attrs)
	{
		super (context, attrs);
		// The signature string names one managed type per argument, separated by colons, in the
		// same order as the Object array: Context, then IAttributeSet. Adding an argument means
		// extending both.
		if (getClass () == TextImageComponent.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Commons.TextImageComponent.TextImageComponent, EnelBrasil-Rio.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android", this, new java.lang.Object[] { context, attrs });
	}


	public TextImageComponent (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr)
	{
		super (context, attrs, defStyleAttr);
		if (getClass () == TextImageComponent.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Commons.TextImageComponent.TextImageComponent, EnelBrasil-Rio.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr });
	}


	public TextImageComponent (android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		// LinearLayout gained this four-argument constructor in API level 21, so this overload
		// fails on older devices.
		super (context, attrs, defStyleAttr, defStyleRes);
		if (getClass () == TextImageComponent.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Commons.TextImageComponent.TextImageComponent, EnelBrasil-Rio.Droid", "Android.Content.Context, Mono.Android:Android.Util.IAttributeSet, Mono.Android:System.Int32, mscorlib:System.Int32, mscorlib", this, new java.lang.Object[] { context, attrs, defStyleAttr, defStyleRes });
	}

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Because the list is created lazily, a view that never receives a reference carries no
		// list.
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
