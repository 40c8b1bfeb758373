/*
 * Tracks and drives synchronisation of AGConnect remote config behind the PaymentSession
 * interface. clear() starts a sync only when none is running or scheduled. syncConfig marks
 * progress, suspends until the fetch result arrives as a Boolean and, on failure, schedules itself
 * again on the supervised scope. status exposes each transition, while fetch and contains read
 * straight from the AGConnect instance whatever the sync state.
 */
package app.remoteconfig

import app.tasks.FetchListener
import app.timeout.PaymentSession
import app.timeout.SyncStatus
import app.timeout.Timeouts
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A [PaymentSession] implementation that fetches configuration details from the AGConnect remote config server.
 */
internal class RemoteConfigRepository(
    context: CoroutineContext
) : PaymentSession {

   /**
     * Sync Status
     */
    private val mutableStatus = MutableStateFlow(SyncStatus.NotSynced)
    private val statusFlow = mutableStatus.asStateFlow()
    override val status: StateFlow<SyncStatus>
        get() = statusFlow

    /**
     * The coroutine scope used to manage periodic retries.
     */
    private val scope = CoroutineScope(context + SupervisorJob())
    /**
     * Only ever set to shortTimeoutNanos, both here and after a success, so every retry waits the
     * same delay.
     */
    private var lastSyncTime = Timeouts.shortTimeoutNanos
    /**
     * The pending retry, if any.
     */
    @Volatile
    private var retryJob: Job? = null

    /**
     * Fetches the values from the AGConnect remote config and updates the sync status, retrying on failure.
     */
    private suspend fun syncConfig() {

        mutableStatus.update { SyncStatus.SyncInProgress }

        // Resumes once FetchListener completes the continuation, and that Boolean decides between
        // the success and retry branches.
        val result = suspendCoroutine<Boolean> { continuation ->

            AGConnectConfig.getInstance()
                .fetch(Timeouts.longTimeoutNanos)
                .b(FetchListener(continuation))

        }

        if (result) {

            mutableStatus.update { SyncStatus.Synced }
            lastSyncTime = Timeouts.shortTimeoutNanos

        } else {

            // Retry after waiting lastSyncTime.
            retryJob = scope.launch {
                // retryJob is stored before the status turns SyncError, so a clear() arriving
                // during this wait sees an active job and does not start a second sync.
                delay(lastSyncTime)
                syncConfig()
            }
            mutableStatus.update { SyncStatus.SyncError }
        }
    }

    override fun fetch(key: String): String = AGConnectConfig.getInstance().getValueAsString(key)

    override fun contains(key: String): Boolean = AGConnectConfig.getInstance().getValueAsBoolean(key)



    override fun clear() {
        val current = mutableStatus.value
        // compareAndSet makes concurrent callers race on one status value; only the caller that
        // moves it to SyncInProgress launches a sync.
        if (current != SyncStatus.SyncInProgress && retryJob?.isActive != true &&
            mutableStatus.compareAndSet(current, SyncStatus.SyncInProgress)
        ) {
            scope.launch {
                syncConfig()
            }
        }
    }
}
