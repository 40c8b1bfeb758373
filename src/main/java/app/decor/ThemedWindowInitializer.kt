/*
 * When the splash theme is applied, this switches the MainActivity to its post-splash theme and
 * installs a hierarchy listener on the decor view, so child additions and removals there reach
 * HierarchyChangeHandler.
 */
package app.decor

import android.util.TypedValue
import android.view.ViewGroup
import app.recycler.HierarchyChangeHandler
import com.belrator.android.ui.MainActivity

class ThemedWindowInitializer(activity: MainActivity) : SwitchingAdapter(activity, 0) {
    val hierarchyListener = HierarchyChangeHandler(this, activity)

    override fun applySplashTheme() {
        val activity = target as MainActivity
        applyPostSplashTheme(activity.theme, TypedValue())
        (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
    }
}
