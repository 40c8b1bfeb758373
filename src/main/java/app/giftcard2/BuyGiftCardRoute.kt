package app.giftcard2

import accountform.GiftCardFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Registers the BuyGiftCard screen as a route that opens GiftCardFragment.
 */
class BuyGiftCardRoute :
    NavigationContributor {

    override fun contribute(
        registry: NavigationState,
    ) {
        val route = b_2.f(ScreenDestination.BuyGiftCard)
        // The cast requires the provider to return an ActivityRouteService for that class. Any
        // other navigator makes contribute throw ClassCastException.
        val navigator = ViewHelpers.getNavigator(
            registry.navigatorProvider,
            ActivityRouteService::class.java
        ) as ActivityRouteService
        val destination = RouteDestination(navigator, -1, route, 1)
        destination.screenClass = GiftCardFragment::class

        registry.routes += destination.build()
    }
}
