// Stand-in for Firebase Cloud Messaging (not served here): only what the app's messaging peer uses.
package com.google.firebase.messaging;

public class RemoteMessage {
}
