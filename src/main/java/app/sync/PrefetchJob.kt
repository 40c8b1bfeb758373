package app.sync

import app.basket.ServiceCallCoroutine
import app.config3.ConfigAwareBase
import app.coroutines4.CoroutineTask
import app.events.EventSender
import app.locale.RemoteConfigRepository
import com.google.crypto.tink.internal.s_2
import injection.InstanceProvider
import kotlinx.coroutines.withContext
import shop.tolook.VelneRioSource

object PrefetchJob {
    // id 0 reloads the remote translations, 1 loads the configuration, 2 refreshes the shop-the-look source.
    suspend fun run(receiver: s_2, id: Int): Any? {
        when (id) {
            0 -> {
                val remoteConfigHelper = (receiver.c as InstanceProvider).get() as RemoteConfigRepository
                remoteConfigHelper.loadTranslations()
            }
            1 -> {
                val configuration = (receiver.a as InstanceProvider).get() as ConfigAwareBase
                // Only this branch returns its result; ConfigSyncJob casts it to the config
                // ApiResult.
                return withContext(configuration.context, ServiceCallCoroutine(configuration, null, 7))
            }
            else -> {
                val eventSender = receiver.b as EventSender
                val configuration = eventSender.source as VelneRioSource
                withContext(configuration.scope, CoroutineTask(configuration, null))
            }
        }
        // Every branch except id 1 yields Unit.
        return Unit
    }
}
