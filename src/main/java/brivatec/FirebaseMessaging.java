/*
 * Receives Firebase Cloud Messaging callbacks and passes each one to managed code. Incoming
 * messages go through onMessageReceived and refreshed registration tokens through onNewToken.
 * Neither callback is checked or handled on the Java side, so the managed handlers get exactly
 * what the service delivered.
 */
package brivatec;

public class FirebaseMessaging
	extends com.google.firebase.messaging.FirebaseMessagingService
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onMessageReceived:(Lcom/google/firebase/messaging/RemoteMessage;)V:GetOnMessageReceived_Lcom_google_firebase_messaging_RemoteMessage_Handler\n" +
			"n_onNewToken:(Ljava/lang/String;)V:GetOnNewToken_Ljava_lang_String_Handler\n" +
			"";
		mono.android.Runtime.register ("EnelBrasilRio.Droid.Modules.Messaging.FirebaseMessaging, EnelBrasil-Rio.Droid", FirebaseMessaging.class, __md_methods);
	}


	/**
	 * Android creates services through a public no-argument constructor. Activation then attaches
	 * the managed object before any message or token callback can arrive.
	 */
	public FirebaseMessaging ()
	{
		super ();
		if (getClass () == FirebaseMessaging.class)
			mono.android.TypeManager.Activate ("EnelBrasilRio.Droid.Modules.Messaging.FirebaseMessaging, EnelBrasil-Rio.Droid", "", this, new java.lang.Object[] {  });
	}


	public void onMessageReceived (com.google.firebase.messaging.RemoteMessage message)
	{
		n_onMessageReceived (message);
	}

	private native void n_onMessageReceived (com.google.firebase.messaging.RemoteMessage message);


	public void onNewToken (java.lang.String token)
	{
		n_onNewToken (token);
	}

	private native void n_onNewToken (java.lang.String token);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Clearing releases the Java-side hold, so the referenced objects can be collected once
	 * nothing else uses them. It does nothing if no reference was ever added.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
