package favorite

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether the favourites changed elsewhere since the favourites container last loaded; kept in the
 * "favorite_shared_pref" file and offered as a flow that the container collects to reload.
 */
class FavoritePreferences(val context: Context) {
    private val prefs by lazy { context.getSharedPreferences("favorite_shared_pref", Context.MODE_PRIVATE) }
    private val changed by lazy { MutableStateFlow(prefs.getBoolean(KEY_CHANGED, false)) }

    val favoritesState: StateFlow<Boolean> get() = changed.asStateFlow()

    fun setChanged(value: Boolean) {
        prefs.edit().putBoolean(KEY_CHANGED, value).apply()
        changed.value = value
    }

    private companion object {
        const val KEY_CHANGED = "isFavoriteChanged"
    }
}
