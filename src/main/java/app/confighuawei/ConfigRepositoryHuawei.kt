package app.confighuawei

import app.timeout.ConfigStatus
import app.timeout.PaymentSession
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The remote configuration of a device with Huawei's services (AppGallery Connect). */
class ConfigRepositoryHuawei(private val dispatcher: CoroutineDispatcher) : PaymentSession {
    private val config = AGConnectConfig.getInstance()
    private val status = MutableStateFlow<ConfigStatus>(ConfigStatus.Loading)

    override fun fetch(key: String): String = config.getValueAsString(key)

    override fun contains(key: String): Boolean = config.getValueAsString(key).isNotEmpty()

    /** Drops what was fetched before and fetches the configuration again. */
    override fun clear() {
        status.value = ConfigStatus.Loading
        config.fetch(0L)
            .addOnSuccessListener { status.value = ConfigStatus.Success }
            .addOnFailureListener { status.value = ConfigStatus.Error(it) }
    }

    override fun getStatus(): StateFlow<ConfigStatus> = status
}
