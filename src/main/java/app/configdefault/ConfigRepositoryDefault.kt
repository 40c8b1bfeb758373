package app.configdefault

import app.timeout.ConfigStatus
import app.timeout.PaymentSession
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The remote configuration of a device with Google's services (Firebase Remote Config). */
class ConfigRepositoryDefault(private val dispatcher: CoroutineDispatcher) : PaymentSession {
    private val config = FirebaseRemoteConfig.getInstance()
    private val status = MutableStateFlow<ConfigStatus>(ConfigStatus.Loading)

    override fun fetch(key: String): String = config.getString(key)

    override fun contains(key: String): Boolean = config.getString(key).isNotEmpty()

    /** Drops what was fetched before and fetches and activates the configuration again. */
    override fun clear() {
        status.value = ConfigStatus.Loading
        config.fetchAndActivate()
            .addOnSuccessListener { status.value = ConfigStatus.Success }
            .addOnFailureListener { status.value = ConfigStatus.Error(it) }
    }

    override fun getStatus(): StateFlow<ConfigStatus> = status
}
