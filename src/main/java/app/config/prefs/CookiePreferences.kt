package app.config.prefs

import android.content.Context
import android.content.SharedPreferences
import app.prefdelegate.booleanPreference
import app.prefstore.preferenceStore
import preferences.SharedPreferencesFactory

class CookiePreferences(context: Context) {

    /**
     * This must stay above the cookie properties. Their initializers read preferencesLazy.value
     * during construction, which also creates the preferences immediately. The consent screen
     * writes the choices.
     */
    private val preferencesLazy = lazy { SharedPreferencesFactory.create(context, "cookie_shared_pref") }

    var compulsoryCookie by
        (preferencesLazy.value as SharedPreferences).preferenceStore().booleanPreference()

    var performanceCookie by
        (preferencesLazy.value as SharedPreferences).preferenceStore().booleanPreference()

    var functionalCookie by
        (preferencesLazy.value as SharedPreferences).preferenceStore().booleanPreference()

    var advertisingCookie by
        (preferencesLazy.value as SharedPreferences).preferenceStore().booleanPreference()

}
