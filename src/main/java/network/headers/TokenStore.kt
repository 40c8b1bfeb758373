package network.headers

import android.content.Context
import android.preference.PreferenceManager
import app.prefs.delegates.stringPreference
import app.prefs.store.preferenceStore

class TokenStore(context: Context) {

    /**
     * The lazy is read immediately, so the default preferences load when the store is constructed.
     */
    val tokenValue: String by stringPreference(
        preferenceStore(lazy { PreferenceManager.getDefaultSharedPreferences(context) }.value),
        3,
    )
}
