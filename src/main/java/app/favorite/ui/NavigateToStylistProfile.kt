/*
 * Routes UI events to navigation. OpenStylistProfile casts the fragment's navigator to
 * AppNavigator and opens PelriRoProfile with the fragment's nav controller and false. A navigator
 * of another type makes the cast throw ClassCastException.
 */
package app.favorite.ui

import app.analytics.fragment.navController
import com.lcw.navigation.AppNavigator
import com.lcw.navigation.ScreenDestination

internal class NavigateToStylistProfile(
    private val fragment: FavoriteContainerFragment,
) {
    fun navigate(event: UiEvent) {
        when (event) {
            UiEvent.OpenStylistProfile -> {
                (fragment.navigator as AppNavigator).navigateToDestination(
                    fragment.navController,
                    ScreenDestination.PelriRoProfile,
                    false,
                )
            }
        }
    }
}
