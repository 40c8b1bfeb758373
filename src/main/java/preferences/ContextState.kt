package preferences

import android.content.Context
import androidx.core.content.edit

/** What the app remembers about its first launch: whether the tutorial has been shown. */
class ContextState(context: Context) {
    private val preferences = context.getSharedPreferences("context_state", Context.MODE_PRIVATE)

    var isTutorialShown: Boolean
        get() = preferences.getBoolean("isTutorialShown", false)
        set(value) = preferences.edit { putBoolean("isTutorialShown", value) }
}
