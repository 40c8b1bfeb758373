package app.util

import android.util.Log
import androidx.navigation.NavController

/**
 * Navigates to [route] (a ScreenDestination). A route the graph does not hold, as after a double
 * tap that already left this screen, is logged and dropped instead of crashing.
 */
fun NavController.safeNavigate(route: Any) {
    try {
        navigate(route)
    } catch (e: IllegalArgumentException) {
        Log.w("NavController", "navigation to $route dropped", e)
    }
}

/** Goes up one destination; false when there is none to go up to. */
fun NavController.safeNavigateUp(): Boolean = navigateUp()
