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

    /** Whether a customer is signed in. */
    fun getLoginStatus(): Boolean = sessionStore.isLoggedIn()

    /** The same, under the name the product list's outfit header asks it by. */
    fun isLoggedIn(): Boolean = getLoginStatus()

    /** The signed-in customer's id, as the product list's analytics events read it. */
    fun getUserId() = sessionStore.getCustomerId()

    /** The signed-in customer, as the sign-in event reports it. */
    fun getUser(): User = sessionStore.getCustomer().let {
        User(it.customerId, it.firstName, it.lastName, it.email, it.dateOfBirth, isSocialLogin)
    }

    /** Set by a sign-in through a social account; a sign-in by email or phone clears it. */
    var isSocialLogin: Boolean = false

    data class User(
        val id: Long,
        val firstName: String,
        val lastName: String,
        val email: String,
        val birthDate: String,
        val isSocialLogin: Boolean,
    )

    /** Whether the former app's session has been copied over. */
    class AuthStore(context: Context) {
        private val preferences = context.getSharedPreferences("auth_store", Context.MODE_PRIVATE)

        var isLoginToTuDone: Boolean
            get() = preferences.getBoolean("isLoginToTuDone", false)
            set(value) = preferences.edit { putBoolean("isLoginToTuDone", value) }
    }
}
