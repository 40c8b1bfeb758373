package app.config.prefs

import android.content.Context
import android.content.SharedPreferences
import app.dispatch.TaggedDispatcher
import app.util.wrapPreferences
import network.headers.SharedPreferencesFactory

class CookiePreferences(context: Context) {

    /**
     * This must stay above the cookie properties. Their initializers read preferencesLazy.value
     * during construction, which also creates the preferences immediately.
     */
    private val preferencesLazy = lazy(SharedPreferencesFactory(context, 3))

    val compulsoryCookie by
        TaggedDispatcher.booleanPreference((preferencesLazy.value as SharedPreferences).wrapPreferences())

    val performanceCookie by
        TaggedDispatcher.booleanPreference((preferencesLazy.value as SharedPreferences).wrapPreferences())

    val functionalCookie by
        TaggedDispatcher.booleanPreference((preferencesLazy.value as SharedPreferences).wrapPreferences())

    val advertisingCookie by
        TaggedDispatcher.booleanPreference((preferencesLazy.value as SharedPreferences).wrapPreferences())

}
