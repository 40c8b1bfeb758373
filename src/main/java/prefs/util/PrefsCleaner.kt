/*
 * Deletes a named SharedPreferences file through the given Context and returns the platform's
 * success flag.
 */
package prefs.util

import android.content.Context

abstract class PrefsCleaner {

    companion object {
        fun deletePrefs(context: Context, name: String): Boolean {
            return context.deleteSharedPreferences(name)
        }
    }
}
