/*
 * Gives an Activity a Java-side peer whose onCreate runs in managed .NET code. The static block
 * registers the class and binds n_onCreate through the method table. The constructor creates the
 * managed object, and onCreate hands the saved state straight to that native method.
 */
package solrenia;

public class ConsentsActivity
	extends android.app.Activity
	implements
		mono.android.IGCUserPeer
{
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Consents.ConsentsActivity, EnelBrasil-Rio.Droid", ConsentsActivity.class, __md_methods);
	}

	public ConsentsActivity ()
	{
		super ();
		if (getClass () == ConsentsActivity.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.PublicZone.UserManagement.Consents.ConsentsActivity, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	@Override
	public void onCreate (android.os.Bundle savedInstanceState)
	{
		// Android requires super.onCreate to run. It is not called here, so the managed handler
		// has to make that call for the Activity to start.
		n_onCreate (savedInstanceState);
	}

	private native void n_onCreate (android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
	@Override
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		// Duplicates are kept: adding the same object twice stores it twice until the list is
		// cleared.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
