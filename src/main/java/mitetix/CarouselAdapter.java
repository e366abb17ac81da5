/*
 * Supplies pages to a FragmentPagerAdapter from managed code. Both the page count and each page
 * fragment come from native methods that the static block registers with mono.android.Runtime.
 * Each constructor builds the Java adapter first and then activates the managed peer with the same
 * FragmentManager. The second constructor also passes the behavior flag.
 */
package mitetix;

public class CarouselAdapter
	extends androidx.fragment.app.FragmentPagerAdapter
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_getCount:()I:GetGetCountHandler\n" +
			"n_getItem:(I)Landroidx/fragment/app/Fragment;:GetGetItem_IHandler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.Onboarding.Carousel.CarouselAdapter, EnelBrasil-Rio.Droid", CarouselAdapter.class, __md_methods);
	}


	public CarouselAdapter (androidx.fragment.app.FragmentManager manager)
	{
		super (manager);
		if (getClass () == CarouselAdapter.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.Onboarding.Carousel.CarouselAdapter, EnelBrasil-Rio.Droid", "AndroidX.Fragment.App.FragmentManager, Xamarin.AndroidX.Fragment", this, new java.lang.Object[] { manager });
	}


	public CarouselAdapter (androidx.fragment.app.FragmentManager manager, int behavior)
	{
		super (manager, behavior);
		// The type names in the signature string are separated by colons and match the argument
		// array in order: FragmentManager and then Int32.
		if (getClass () == CarouselAdapter.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.Onboarding.Carousel.CarouselAdapter, EnelBrasil-Rio.Droid", "AndroidX.Fragment.App.FragmentManager, Xamarin.AndroidX.Fragment:System.Int32, mscorlib", this, new java.lang.Object[] { manager, behavior });
	}


	@Override
	public int getCount ()
	{
		// The pager asks getItem only for positions from 0 to this count minus one, so the two
		// managed handlers must agree. For example, a count of 3 means positions 0, 1 and 2.
		return n_getCount ();
	}

	private native int n_getCount ();


	@Override
	public androidx.fragment.app.Fragment getItem (int position)
	{
		return n_getItem (position);
	}

	private native androidx.fragment.app.Fragment n_getItem (int position);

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
		// A null list means no reference was ever added, so there is nothing to clear.
		if (refList != null)
			refList.clear ();
	}
}
