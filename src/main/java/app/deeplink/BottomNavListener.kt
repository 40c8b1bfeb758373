/*
 * Turns bottom navigation bar events into navigation on MainActivity's NavController. Each menu id
 * maps to a route string. The profile item maps to Account when authManager reports a login, and
 * to an Auth route otherwise. A selection stores the id (except for basket) and navigates through
 * activity.navigator. A reselection either asks home or favorite to scroll to the top, when that
 * route is already current, or pops the back stack down to the tab's route.
 */
package app.deeplink

import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import bottomnav.ScrollToTop
import com.google.android.material.navigation.NavigationBarView
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import com.belrator.android.ui.MainActivity
import kotlinx.coroutines.launch

/**
 * Handles item selection and reselection of the bottom navigation bar.
 */
class BottomNavListener(
    private val activity: MainActivity,
) : NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        val menuId = item.itemId
        // Reselecting an id not listed here returns without any action.
        val destination = when (menuId) {
            R.id.navigation_home -> {
                ScreenDestination.Home.toRoute()
            }

            R.id.navigation_favorite -> {
                ScreenDestination.Favorite.toRoute()
            }

            R.id.navigation_category -> {
                ScreenDestination.Categories.toRoute()
            }

            R.id.navigation_basket -> {
                ScreenDestination.Basket.toRoute()
            }

            R.id.navigation_profile -> {
                when (activity.authManager.isLoggedIn()) {
                    true -> {
                        ScreenDestination.Account.toRoute()
                    }

                    else -> {
                        ScreenDestination.Auth(0, false, false).toRoute()
                    }
                }
            }

            else -> return
        }
        // A null back-stack entry never equals a route, so it leads to the pop branch.
        val currentDestination = activity.navController.currentBackStackEntry

        if (currentDestination?.destination?.route == destination) {
            // Only home and favorite react when already on their own route; reselecting the other
            // tabs there does nothing.
            when (item.itemId) {
                R.id.navigation_favorite,
                R.id.navigation_home,
                -> {
                    // The emit runs in the activity's lifecycleScope, so it is cancelled if the
                    // activity is destroyed first.
                    activity.lifecycleScope.launch {
                        activity.bottomNavigationStateManager.emit(ScrollToTop)
                    }
                }
            }
        } else {
            // Passing false for inclusive keeps the tab's route on top and removes only the
            // screens above it. If the route is not on the back stack, NavController pops nothing.
            activity.navController.popBackStack(
                destination,
                false,
            )
        }
    }

    /**
     * The result is always true, so the bar marks the tapped item as selected even when no route
     * matches.
     */
    override fun onNavigationItemSelected(item: MenuItem) = true.also {
        val menuId = item.itemId
        // Basket is never stored in selectedItemId, so after tapping basket that field still holds
        // the previously selected tab.
        val shouldInit = menuId != R.id.navigation_basket
        if (shouldInit) {
            activity.selectedItemId = menuId
        }
        val destination = when (menuId) {
            R.id.navigation_home -> {
                ScreenDestination.Home.toRoute()
            }

            R.id.navigation_category -> {
                ScreenDestination.Categories.toRoute()
            }

            R.id.navigation_basket -> {
                ScreenDestination.Basket.toRoute()
            }

            R.id.navigation_favorite -> {
                ScreenDestination.Favorite.toRoute()
            }

            R.id.navigation_profile -> {
                when (activity.authManager.isLoggedIn()) {
                    true -> {
                        ScreenDestination.Account.toRoute()
                    }

                    else -> {
                        ScreenDestination.Auth(0, false, false).toRoute()
                    }
                }
            }

            else -> null
        }
        // An unknown id yields a null route and skips navigation.
        if (destination != null) {
            activity.navigator.navigateToRoute(
                activity.navController,
                destination,
            )
        }
    }
}
