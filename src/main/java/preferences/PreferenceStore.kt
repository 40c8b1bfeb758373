package preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * One text value kept in DataStore under [VALUE_KEY]: the edit that saves it
 * (app.checkout.address.SwitchLambda kind 20) writes the value and then hands it here, so [value]
 * is the one last saved.
 */
class PreferenceStore {
    var value: String? = null
        private set

    fun onValueSaved(preferences: MutablePreferences, value: String?) {
        this.value = value
    }

    companion object {
        val VALUE_KEY = stringPreferencesKey("value")
    }
}
