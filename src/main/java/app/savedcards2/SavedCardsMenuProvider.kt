package app.savedcards2

import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestinationBuilder
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.navigators.resolveInstance
import checkout.savedcards.SavedCardsFragment
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class SavedCardsMenuProvider : NavigationContributor {

    override fun addMenuItems(navState: NavigationState) {
        // Each call appends another destination to navState.destinations, so calling it twice
        // leaves two entries for saved cards.
        val route = b_2.f(ScreenDestination.MySavedCards)
        // The cast throws ClassCastException if the provider resolves to any type other than
        // ActivityRouteService.
        val navigator = resolveInstance(navState.navigatorProvider, ActivityRouteService::class.java) as ActivityRouteService
        val builder = RouteDestinationBuilder(navigator, -1, route, 1)
        builder.fragmentClass = SavedCardsFragment::class
        navState.destinations.add(builder.build())
    }
}
