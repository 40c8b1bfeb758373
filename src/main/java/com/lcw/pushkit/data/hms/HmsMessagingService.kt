/*
 * Handles Huawei push messages and tokens the same way as the Firebase service. onCreate builds
 * the RequestSigner from the Hilt component's app module, and the callbacks use it afterwards, so
 * onCreate must come first. Here the message and token arrive nullable, and the base-class
 * callback runs before any handling; a null message or token reaches super and is otherwise
 * ignored. Data is read from dataOfMap: Insider-sourced messages go to the SDK's HMS handler, and
 * the rest go to showNotification.
 */
package com.lcw.pushkit.data.hms

import app.di.ModuleHolder
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import com.lcw.pushkit.domain.model.PushKitNotification
import com.lcw.pushkit.domain.model.PushKitRemoteMessage
import com.pelteno.insider.Insider
import fs.RequestSigner
import hmsinject.HmsMessagingServiceInjector
import network.headers.TokenStore
import dagger.hilt.android.internal.managers.ServiceComponentManager as i
import provider.ProviderType
import components.ComponentProvider as b_2

class HmsMessagingService : HmsMessageService(), b_2 {
    @Volatile
    var componentHolder: i? = null
    lateinit var messagingService: RequestSigner
    val lock = Any()
    var initialized: Boolean = false

    override fun onCreate() {
        if (!initialized) {
            initialized = true
            val entryPoint = ((generatedComponent() as HmsMessagingServiceInjector) as ModuleHolder).appModule
            messagingService = RequestSigner(
                entryPoint.createRepository(),
                entryPoint.tokenHelper.get() as TokenStore,
            )
        }
        super.onCreate()
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        // The base class sees every message, null ones included, before this method filters them.
        super.onMessageReceived(message)
        if (message != null) {
            val notification = PushKitNotification(
                title = message.dataOfMap.get("title")?.let { it.trim().toString() },
                message = message.dataOfMap.get("message")?.let { it.trim().toString() },
            )
            val pushNotification = PushKitRemoteMessage(
                notification = notification,
                data = message.dataOfMap,
            )
            if (message.dataOfMap.containsKey("source")) {
                // Only the exact, case-sensitive value Insider diverts the message, and any other
                // source falls through to the normal display path.
                if (message.dataOfMap.get("source").equals("Insider")) {
                    // Fails if onCreate has not initialised the messaging service.
                    messagingService
                    val insiderHMSService = Insider.Instance
                    insiderHMSService.handleHMSNotification(applicationContext, message)
                    return
                }
            }
            // A missing providertype becomes an empty string before the lookup.
            val providerType = message.dataOfMap.get("providertype") ?: ""
            ProviderType.fromValue(providerType)
            // Fails if onCreate has not initialised the messaging service.
            messagingService.showNotification(this, pushNotification)
        }
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        // super still receives a null token, but only a non-null one is registered.
        if (token == null) return
        messagingService.registerToken(token,)
    }

    override fun generatedComponent(): Any {
        // The same double-checked creation as in the Firebase service, guarded by lock and the
        // volatile field.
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
