package preferences

import android.content.Context
import android.content.SharedPreferences

/** Opens the app's private preferences file of the given name, one per preference class. */
object SharedPreferencesFactory {
    fun create(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
