// Stand-in for the Insider SDK's preference store (not served): the SDK's private preference
// files and the keys it keeps there.
package com.pelteno.insider

import android.content.Context
import android.content.SharedPreferences

/** The SDK's preference files. */
enum class PrefsName(val value: String) {
    INSIDER("insider"),
}

/** The keys that the SDK keeps in its preference files. */
enum class PrefsKey(val value: String) {
    /** The payload of the last session that ended, until it is sent. */
    STORED_LATEST_SESSION_DATA("stored_latest_session_data"),

    /** The message centre's pushes, a JSON array. */
    MESSAGE_CENTER("message_center"),
}

object SharedPreferencesHelper {
    @JvmStatic
    fun getPreferences(context: Context, name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
