package registry

import koinsetup.KoinSetup
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * The payment SDK's Koin start: Koin's global context, started once with the SDK's setup callback
 * and stopped when the SDK's activity goes (registration set to null).
 */
object SdkCallbackRegistry {
    var registration: Koin? = null
        set(value) {
            if (value == null) GlobalContext.stopKoin()
            field = value
        }

    /** Throws when Koin has already been started. */
    fun register(setup: (KoinSetup) -> Any?) = synchronized(this) {
        val application = GlobalContext.startKoin {}
        registration = application.koin
        setup(KoinSetup(application.koin, true))
    }
}
