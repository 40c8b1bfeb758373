package app.config.prefs

import android.content.Context

/** The favourites' stored flags, in the application's preferences. */
class FavoriteManager(context: Context) {
    private val preferences = context.getSharedPreferences("favorite_prefs", Context.MODE_PRIVATE)

    /** Whether the customer's favourites have stored sort criteria. */
    fun setFavoriteCriteria(value: Boolean) {
        preferences.edit().putBoolean("favorite_criteria", value).apply()
    }
}
