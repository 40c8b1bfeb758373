package app.navigation.stylist

import app.di.resolveInstance
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.navigation2.NavigationContributor
import app.nav.NavigationState
import app.outfit.OutfitCombinesFragment
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Adds the digital stylist outfit combines screen to the navigation state's destinations.
 */
class StylistOutfitNavigator : NavigationContributor {

    override fun contribute(state: NavigationState) {
        val destination = b_2.f(ScreenDestination.PelriRoOutfitCombines)
        val routeDestination = RouteDestination(state.container.resolveInstance<ActivityRouteService>(), -1, destination, 1)
        // Set before build() so the built destination carries OutfitCombinesFragment as its route
        // class.
        routeDestination.routeClass = OutfitCombinesFragment::class
        state.destinations += routeDestination.build()
    }
}
