package auth

import android.content.Context
import androidx.core.content.edit
import app.session4.CustomerSessionStore
import kotlinx.serialization.json.Json
import session.TuSessionUiModel

/**
 * The customer's sign-in of the former app: its stored values (plain, or encrypted with the app's
 * key store), and the tokens and session that the main screen copies from them once.
 */
class AuthManager(
    val context: Context,
    private val sessionStore: CustomerSessionStore,
    val json: Json,
) {
    val authStore = AuthStore(context)

    var tuSession: TuSessionUiModel? = null
        private set

    fun readEncrypted(key: String, defaultValue: String): String = sessionStore.getStringPref(key, defaultValue) ?: defaultValue

    fun readPlain(key: String, defaultValue: String): String =
        context.getSharedPreferences("", Context.MODE_PRIVATE).getString(key, defaultValue) ?: defaultValue

    fun setShoppingBagAuthToken(token: String) = sessionStore.setGuestSessionToken(token)

    fun setAccessToken(token: String) = sessionStore.setSessionToken(token)

    fun setTuSession(session: TuSessionUiModel) {
        tuSession = session
    }

    /** Whether the former app's session has been copied over. */
    class AuthStore(context: Context) {
        private val preferences = context.getSharedPreferences("auth_store", Context.MODE_PRIVATE)

        var isLoginToTuDone: Boolean
            get() = preferences.getBoolean("isLoginToTuDone", false)
            set(value) = preferences.edit { putBoolean("isLoginToTuDone", value) }
    }
}
