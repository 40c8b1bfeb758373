package app.confignoop

import app.timeout.ConfigStatus
import app.timeout.PaymentSession
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The remote configuration of a device with no store's services: it has no values to fetch. */
class NoopConfigRepository : PaymentSession {
    private val status = MutableStateFlow<ConfigStatus>(ConfigStatus.Success)

    override fun fetch(key: String): String = ""

    override fun contains(key: String): Boolean = false

    override fun clear() {
        status.value = ConfigStatus.Success
    }

    override fun getStatus(): StateFlow<ConfigStatus> = status
}
