/*
 * Keeps the signed-in customer's session on top of two preference stores. Customer, ids, tokens
 * and flags go through SessionPreferences, while tree ids, tag patterns and cluster data are JSON
 * lists in FavoriteOptionStore's file. Reads fall back to empty or default values when decoding
 * fails, and writes swallow serialization errors. Login state exists twice: persistently as
 * customer id plus customer type, and in memory as loggedInFlow, which only setLoggedIn moves.
 * clearSession resets both, and refreshSession calls it when a stored id has no readable customer.
 */
package app.session4

import android.content.Context
import android.util.Base64
import app.login.model.Customer
import app.prefs.saveString
import com.lcw.feature.user.domain.auth.model.initialize.ClusterDataUiModel
import kotlinx.serialization.json.Json
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import java.io.File
import java.io.FileInputStream
import java.security.Key
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

class CustomerSessionStore(
    private val sessionPrefs: SessionPreferences,
    private val favoriteStore: FavoriteOptionStore,
    private val appContext: Context,
    private val json: Json,
) {
    fun getCustomer() = sessionPrefs.getCustomer() ?: Customer()

    fun getCustomerId() = sessionPrefs.customerId

    fun saveCustomer(value: Customer) {
        // The id is written before the JSON, so if encoding fails inside runCatching the new id
        // stays stored next to the old customer.
        setCustomerId(value.customerId)
        runCatching {
            sessionPrefs.getSharedPreferences().saveString(
                "CUSTOMER",
                sessionPrefs.json.encodeToString(Customer.serializer(), value),
            )
        }
    }

    fun isRegistered(): Boolean {
        return getCustomer().customerType != "NotRegistered"
    }

    fun isLoggedIn(): Boolean {
        // Both conditions must hold. With id 0 this is false even for a registered type, and a
        // "NotRegistered" customer with a nonzero id is false too.
        return getCustomerId() != 0L && getCustomer().customerType != "NotRegistered"
    }

    fun setSessionToken(value: String) {
        sessionPrefs.sessionToken = value
        // Setting a session token also empties the guest token, so the two are not both left set.
        setGuestSessionToken("")
    }

    fun setGuestSessionToken(value: String) {
        sessionPrefs.guestSessionToken = value
    }

    fun setCustomerId(value: Long) {
        sessionPrefs.customerId = value
    }

    fun setImageSearchConfirmation(value: Boolean) {
        sessionPrefs.imageSearchConfirmation = value
    }

    fun setSensorDataRequired(value: Boolean) {
        sessionPrefs.isSensorDataRequired = value
    }

    /** When the app may next ask for a store review (the order confirmation screen moves it on). */
    var appReviewSuggestPeriod: Long
        get() = sessionPrefs.appInReviewDateTime
        set(value) {
            sessionPrefs.appInReviewDateTime = value
        }

    /** The stored session values, under the name the captcha check reads them by. */
    val preferences: SessionPreferences get() = sessionPrefs

    /** Keeps what a guest's pre-registration answered (AuthFlowRepository.loginFlow). */
    fun saveAuthMetaData(value: String) {
        sessionPrefs.authMetaData = value
    }

    fun setCaptchaRequired(value: Boolean) {
        sessionPrefs.isCaptchaRequired = value
    }

    fun clearSession() {
        // The in-memory flag goes first so collectors of loggedInFlow see the logout. saveCustomer
        // then also overwrites the customer id with the id of a default Customer.
        setLoggedIn(false)
        saveCustomer(Customer())
        setSessionToken("")
        setGuestSessionToken("")
        setImageSearchConfirmation(false)

        // Cluster data lives in FavoriteOptionStore's file, so it has to be reset separately from
        // the session values.
        saveClusterData(emptyList())
    }

    /**
     * Home's start-up check of the kept session: a customer id whose customer can no longer be read
     * back is a broken session, and it is cleared to a guest's.
     */
    suspend fun refreshSession() {
        // This calls sessionPrefs.getCustomer rather than getCustomer, because getCustomer
        // substitutes a default Customer and so is never null.
        if (getCustomerId() != 0L && sessionPrefs.getCustomer() == null) clearSession()
    }

    fun getTreeIdList(): List<Long> {
        return runCatching {
            // A missing key becomes an empty string, which fails to decode and, through
            // runCatching, yields an empty list.
            favoriteStore.getSharedPreferences().getString("TREE_ID_LIST", null).let {
                favoriteStore.json.decodeFromString(
                    ListSerializer(Long.serializer()), it ?: "",
                )
            }
        }.getOrNull() ?: listOf()
    }

    fun getTagPatternList(): List<String> {
        return runCatching {
            favoriteStore.getSharedPreferences().getString("TAG_PATTERN_LIST", null).let {
                favoriteStore.json.decodeFromString(
                    ListSerializer(String.serializer()), it ?: "",
                )
            }
        }.getOrNull() ?: listOf()
    }

    // Decrypts the value stored under [key] with the key kept in the app keystore file;
    // falls back to [defValue] when anything fails.
    fun getStringPref(key: String, defValue: String): String? {
        val fileSecretName = "KeyStoreBelraTor"
        try {
            val keyFile: File = appContext.getFileStreamPath(fileSecretName)
            var secretSkey: Key? = null
            try {
                val keyStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                FileInputStream(keyFile).use { fis: FileInputStream ->
                    keyStore.load(fis, "KEYSTORE_PASSWORD".toCharArray())
                }
                // Any load or lookup failure is swallowed here and leaves secretSkey null. The
                // non-null assertion below then throws, and the outer catch returns defValue.
                secretSkey = keyStore.getKey("secretKeyAlias", "KEYSTORE_PASSWORD".toCharArray())
            } catch (e: Exception) {
            }

            // The IV is itself stored as Base64 text. When that entry is absent, defValue is what
            // gets decoded as the IV.
            val initVector = Base64.decode(getStoredString("InitVectorPrefKey", defValue).toByteArray(charset("UTF-8")), Base64.DEFAULT)
            val secret = getStoredString(key, defValue)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretSkey!!, IvParameterSpec(initVector))
            // The ciphertext is Base64 text. A wrong key, IV or padding makes doFinal throw, which
            // also ends in defValue.
            val decrypted = String(cipher.doFinal(Base64.decode(secret, Base64.DEFAULT)), Charsets.UTF_8)
            if (decrypted != null) {
                return decrypted
            }
        } catch (ex: Exception) {
        }
        return defValue
    }

    // Plain read; a missing, empty or "null" value yields [defValue].
    fun getStoredString(key: String, defValue: String): String {
        // This opens the same unnamed preferences file that SessionPreferences uses, so both see
        // the same entries. For example, a stored "null" or "" returns defValue.
        val value = appContext.getSharedPreferences("", Context.MODE_PRIVATE).getString(key, defValue)
        if (value != "null" && !value.isNullOrEmpty()) {
            return value
        }
        return defValue
    }

    /**
     * This flag is held only in memory, so each new instance starts at false whatever customer is
     * stored.
     */
    private val loggedInState = MutableStateFlow(false)
    val loggedInFlow = loggedInState.asStateFlow()

    fun setLoggedIn(value: Boolean) {
        loggedInState.update { value }
    }

    fun saveClusterData(value: List<ClusterDataUiModel>) {
        runCatching {
            favoriteStore.getSharedPreferences().saveString(
                "CUSTOMER_CLUSTER",
                favoriteStore.json.encodeToString(ListSerializer(ClusterDataUiModel.serializer()), value),
            )
        }
    }
}
