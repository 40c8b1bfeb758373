/*
 * Keeps the bottom navigation bar in step with the NavController. Each destination change is
 * mapped by route prefix to a tab id, and that tab is selected without firing the bar's own
 * selection listener. The activity's selectedItemId holds a remembered tab that is never set to
 * the basket here, so screens reached from the basket can fall back to it.
 */
package app.deeplink

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import com.belrator.android.ui.MainActivity

class NavDestinationListener(val activity: MainActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations without a route leave the bar untouched.
        val route = destination.route ?: return

        val targetIndex: Int? = when {
            route.startsWith(ScreenDestination.Home.toRoute()) -> R.id.navigation_home
            route.startsWith(ScreenDestination.Categories.toRoute()) -> R.id.navigation_category
            route.startsWith(ScreenDestination.Basket.toRoute()) -> R.id.navigation_basket
            route.startsWith(ScreenDestination.Favorite.toRoute()) -> R.id.navigation_favorite
            route.startsWith(ScreenDestination.Account.toRoute()) -> R.id.navigation_profile
            route.startsWith(ScreenDestination.Auth().toRoute()) -> {
                // A missing Bundle or a missing flag both count as the main screen and select the
                // profile tab. A false flag leaves the current tab as it is.
                val isMainScreen = arguments?.getBoolean("isMainScreen", true) ?: true
                if (isMainScreen) R.id.navigation_profile
                else null
            }

            else -> {
                // An unmatched route opened from the basket tab (checkout) keeps the tab while the
                // basket stays on the back stack; once it is gone, the last non-basket tab is
                // reselected.
                if (activity.binding.bottomNavigation.selectedItemId == R.id.navigation_basket) {
                    // getBackStackEntry throws IllegalArgumentException when the route is not on
                    // the back stack, and the catch turns that into false.
                    val basketOnBackStack = try {
                        activity.navController.getBackStackEntry(ScreenDestination.Basket.toRoute())
                        true
                    } catch (e: IllegalArgumentException) {
                        false
                    }
                    if (!basketOnBackStack) {
                        // Reselect the last selected item
                        activity.selectedItemId
                    } else {
                        null
                    }
                } else null
            }
        }

        targetIndex?.let {
            if (activity.binding.bottomNavigation.selectedItemId != it) {
                // This listener never stores the basket as the remembered tab, so the fallback in
                // the unmatched-route branch does not return the basket from a value set here.
                if (it != R.id.navigation_basket) {
                    activity.selectedItemId = it
                }
                // Detaching the listener while setting selectedItemId keeps this programmatic
                // selection from navigating again. The listener is restored right after.
                activity.binding.bottomNavigation.setOnItemSelectedListener(null)
                activity.binding.bottomNavigation.selectedItemId = it
                activity.binding.bottomNavigation.setOnItemSelectedListener(activity.navItemSelectedListener)
            }
        }
    }
}
