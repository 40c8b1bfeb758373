// Stand-ins for Firebase Sessions' remote settings as app.suspend.SuspendActionRunner kind 10 stores a
// fetched configuration: the settings' cache and clock, and the cached values with their time.
package sessions

import kotlin.coroutines.Continuation

data class SessionSettingsValues(
    val sessionsEnabled: Boolean?,
    val samplingRate: Double?,
    val sessionTimeoutSeconds: Int?,
    val cacheDurationSeconds: Int?,
    val cacheUpdatedTime: Long?,
)

class SessionSettings(val cache: Cache = Cache(), val clock: Clock = Clock()) {
    /** Keeps the last values written; [update] is called as compiled code calls a suspend function. */
    class Cache {
        var values: SessionSettingsValues? = null
            private set

        fun update(values: SessionSettingsValues, continuation: Continuation<*>): Any? {
            this.values = values
            return Unit
        }
    }

    class Clock {
        fun now(): Time = Time(System.currentTimeMillis())
    }

    class Time(val millis: Long)

    companion object {
        /** A day, in seconds. */
        const val defaultCacheDuration = 86400
    }
}
