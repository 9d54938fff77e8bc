// Stand-in for Firebase Cloud Messaging, a Google service not available here: the members the app uses.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Receives push messages. Nothing arrives from Google here: a test or the start hands the service
 * a new token or a message by calling these methods, as the messaging service would.
 */
public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // This stub returns no binder, while the library's service returns a binder of its own.
        return null;
    }

    /** The device was given a new push token. */
    public void onNewToken(String token) {
    }

    /** A message arrived while the app runs. */
    public void onMessageReceived(RemoteMessage message) {
    }
}
