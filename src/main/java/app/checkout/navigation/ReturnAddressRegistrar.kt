package checkout.navigation

import com.lcw.navigation.ScreenDestination
import app.navigation2.NavigationContributor
import destinations.DestinationBuilder
import destinations.ScreenNavigator
import app.util7.ViewHelpers
import app.nav.NavigationState
import app.checkout.address7.OrderDetailEditAddressFragment

/**
 * Registers the order-detail address destination so navigating to
 * ScreenDestination.OrderDetailAddress opens OrderDetailEditAddressFragment.
 */
class ReturnAddressRegistrar : NavigationContributor {
    override fun contribute(state: NavigationState) {
        val navigator = ViewHelpers.navigatorOf(state.navigatorProvider, ScreenNavigator::class.java)
        val builder = DestinationBuilder(navigator, ScreenDestination.OrderDetailAddress::class, 1)
        builder.screenClass = OrderDetailEditAddressFragment::class
        state.destinations.add(builder.build())
    }
}
