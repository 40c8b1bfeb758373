package superapp

import android.content.Context
import androidx.core.content.edit

/** Which of the super app's tooltips the user has already been shown. */
class TooltipPreferences(val context: Context) {
    private val preferences = context.getSharedPreferences("super_app_tooltips", Context.MODE_PRIVATE)

    var isOverviewTooltipShown: Boolean
        get() = preferences.getBoolean("isOverviewTooltipShown", false)
        set(value) = preferences.edit { putBoolean("isOverviewTooltipShown", value) }

    /** Set once home has decided on its several-home-pages tooltip; it is not offered again. */
    var showTooltip: Boolean
        get() = preferences.getBoolean("showTooltip", false)
        set(value) = preferences.edit { putBoolean("showTooltip", value) }
}
