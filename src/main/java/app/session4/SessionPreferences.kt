package app.session4

import android.content.Context
import android.content.SharedPreferences
import app.delegates.booleanPreference
import app.delegates.longPreference
import app.delegates.stringPreference
import app.login.model.Customer
import ix0.s_2

class SessionPreferences(
    private val appContext: Context,
    val json: s_2,
) {
    /**
     * The delegates below call getSharedPreferences() while the object is built, so the file opens
     * at construction.
     */
    private val prefs = lazy { appContext.getSharedPreferences("", Context.MODE_PRIVATE) }

    fun getSharedPreferences(): SharedPreferences = prefs.value

    var sessionToken by getSharedPreferences().stringPreference()

    var guestSessionToken by getSharedPreferences().stringPreference()

    var customerId by getSharedPreferences().longPreference()

    var imageSearchConfirmation by getSharedPreferences().booleanPreference()

    var isCaptchaRequired by getSharedPreferences().booleanPreference()

    var isSensorDataRequired by getSharedPreferences().booleanPreference()

    var appInReviewDateTime by getSharedPreferences().longPreference()

    var isCheckExCustomer by getSharedPreferences().booleanPreference()

    var isFirebaseUserIdSend by getSharedPreferences().booleanPreference()

    /**
     * Null when CUSTOMER is absent, since "" fails to decode, or when the stored JSON is
     * unreadable.
     */
    fun getCustomer(): Customer? = runCatching {
        getSharedPreferences().getString(
            "CUSTOMER",
            null,
        ).let {
            json.decodeFromString(
                Customer.serializer(), it ?: "",
            )
        }
    }.getOrNull()
}
