package preferences

import android.content.Context
import android.content.SharedPreferences

/** Reads of the app's named preference files. */
object PreferencesHelper {
    /** The private preference file [name] of [context]. */
    fun getPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
