/*
 * Receives Firebase push messages and tokens and passes them to a RequestSigner built in onCreate
 * from the Hilt service component's app module. onCreate must run before any callback, since
 * onMessageReceived and onNewToken both use that lateinit field. A trimmed title and message are
 * taken from each message's data map. Messages whose source is Insider go to the Insider SDK, and
 * all others are shown through the RequestSigner. The component holder is created once under a
 * lock and reused.
 */
package com.lcw.pushkit.data.gms

import app.di.ModuleHolder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lcw.pushkit.domain.model.PushKitNotification
import com.lcw.pushkit.domain.model.PushKitRemoteMessage
import com.pelteno.insider.Insider
import fs.RequestSigner
import gmsinject.GmsMessagingServiceInjector
import network.headers.TokenStore
import dagger.hilt.android.internal.managers.ServiceComponentManager as i
import provider.ProviderType
import components.ComponentProvider as b_2

class GmsMessagingService : FirebaseMessagingService(), b_2 {
    @Volatile
    var componentHolder: i? = null
    lateinit var messagingService: RequestSigner
    val lock = Any()
    var initialized: Boolean = false

    override fun onCreate() {
        // The flag keeps a second onCreate from rebuilding the RequestSigner.
        if (!initialized) {
            initialized = true
            val entryPoint = ((generatedComponent() as GmsMessagingServiceInjector) as ModuleHolder).appModule
            messagingService = RequestSigner(
                entryPoint.createRepository(),
                entryPoint.tokenHelper.get() as TokenStore,
            )
        }
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // A missing title or message key stays null rather than becoming empty.
        val notification = PushKitNotification(
            title = message.data.get("title")?.let { it.trim().toString() },
            message = message.data.get("message")?.let { it.trim().toString() },
        )
        val pushNotification = PushKitRemoteMessage(
            notification = notification,
            data = message.data,
        )
        if (message.data.containsKey("source")) {
            if (message.data.get("source") == "Insider") {
                // Fails if onCreate has not initialised the messaging service.
                messagingService
                val insiderFCMService = Insider.Instance
                insiderFCMService.handleFCMNotification(applicationContext, message)
                return
            }
        }
        val providerType = message.data.get("providertype") ?: ""
        ProviderType.fromValue(providerType)
        // Fails if onCreate has not initialised the messaging service.
        messagingService.showNotification(this, pushNotification)
    }

    override fun onNewToken(token: String) {
        // The token parameter is non-null, so each new token goes straight to registerToken
        // without a check.
        messagingService.registerToken(token,)
    }

    override fun generatedComponent(): Any {
        // The volatile field lets the unlocked read see a holder set by another thread, and the
        // second check inside the lock keeps it from being created twice.
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder = i(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }
}
