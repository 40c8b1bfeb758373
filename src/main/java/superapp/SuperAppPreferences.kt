package superapp

import android.content.Context
import androidx.core.content.edit

/** Which of the shop's apps (the super app's entries) the user has selected, kept across starts. */
class SuperAppPreferences(val context: Context) {
    private val preferences = context.getSharedPreferences("super_app_preferences", Context.MODE_PRIVATE)

    var selectedIndex: Int
        get() = preferences.getInt("selectedIndex", 0)
        set(value) = preferences.edit { putInt("selectedIndex", value) }

    /** The id of the selected app; 1, the default app, when none was selected. */
    fun selectedAppId(): Long = preferences.getLong("selectedAppId", 1L)

    fun saveSelectedAppId(id: Long) = preferences.edit { putLong("selectedAppId", id) }

    fun saveSelectedAppKey(key: String) = preferences.edit { putString("selectedAppKey", key) }

    /** The signed-in customer's first name for the home header's welcome line; empty for a guest. */
    var customerName: String
        get() = preferences.getString("customerName", "").orEmpty()
        set(value) = preferences.edit { putString("customerName", value) }
}
