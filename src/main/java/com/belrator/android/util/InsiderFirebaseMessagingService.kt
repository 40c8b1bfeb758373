/*
 * Receives Firebase push messages and passes them to the Insider SDK only when their data holds a
 * "source" value starting with "Insider". This service does nothing else with any other message.
 */
package com.belrator.android.util

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pelteno.insider.Insider

class InsiderFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        if (remoteMessage.data.containsKey("source") && remoteMessage.data["source"]?.startsWith(
                "Insider"
            ) == true
        ) {
            Insider.Instance.handleFCMNotification(applicationContext, remoteMessage)
        }
    }
}
