package network.headers

import android.content.Context
import android.preference.PreferenceManager
import app.prefdelegate.stringPreference
import app.prefstore.preferenceStore

class TokenStore(context: Context) {

    /**
     * The default preferences load when the store is constructed.
     */
    var tokenValue: String by PreferenceManager.getDefaultSharedPreferences(context).preferenceStore().stringPreference()
}
