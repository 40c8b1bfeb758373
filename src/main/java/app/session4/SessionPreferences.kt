/*
 * Holds session values in the app's unnamed private preferences file. Each field is a read-write
 * property delegated through preferenceStore, and the customer is kept as JSON under "CUSTOMER".
 * CustomerSessionStore is the main writer and also reads this same file directly in
 * getStoredString.
 */
package app.session4

import android.content.Context
import android.content.SharedPreferences
import app.prefdelegate.booleanPreference
import app.prefdelegate.longPreference
import app.prefdelegate.stringPreference
import app.prefstore.preferenceStore
import app.login.model.Customer
import kotlinx.serialization.json.Json

class SessionPreferences(
    internal val appContext: Context,
    val json: Json,
) {
    private val prefs = lazy { appContext.getSharedPreferences("", Context.MODE_PRIVATE) }

    fun getSharedPreferences(): SharedPreferences = prefs.value

    /**
     * Each delegate is built while the object is constructed, so the lazy file above is opened at
     * that point rather than on first read.
     */
    var sessionToken by getSharedPreferences().preferenceStore().stringPreference()

    var guestSessionToken by getSharedPreferences().preferenceStore().stringPreference()

    var customerId by getSharedPreferences().preferenceStore().longPreference()

    var imageSearchConfirmation by getSharedPreferences().preferenceStore().booleanPreference()

    var isCaptchaRequired by getSharedPreferences().preferenceStore().booleanPreference()

    var isSensorDataRequired by getSharedPreferences().preferenceStore().booleanPreference()

    var appInReviewDateTime by getSharedPreferences().preferenceStore().longPreference()

    var isCheckExCustomer by getSharedPreferences().preferenceStore().booleanPreference()

    var isFirebaseUserIdSend by getSharedPreferences().preferenceStore().booleanPreference()

    /** The e-mail the out-of-stock sheet's reminder was last sent to (it fills the field next time). */
    var email by getSharedPreferences().preferenceStore().stringPreference()

    /** How a pre-registered guest's code is confirmed, as the pre-registration answered it. */
    var authMetaData by getSharedPreferences().preferenceStore().stringPreference()

    /**
     * A missing entry is decoded as an empty string, which throws and yields null, as does JSON
     * that no longer fits Customer. refreshSession treats that null as a broken session.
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
