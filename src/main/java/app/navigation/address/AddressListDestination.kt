package app.navigation.address

import app.checkout.address5.AddressListFragment
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination
import fragmentnav.FragmentDestinationBuilder
import fragmentnav.ScreenNavigator
import navhelpers.NavigatorLookup

/**
 * [AddressListFragment] için navigation yapılandırması
 */
class AddressListDestination : NavigationContributor {

    /**
     * The route comes from b_2.f on the screen key, so it stays tied to
     * ScreenDestination.AddressList rather than to a hand-written string.
     */
    override fun configure(builder: NavigationState) {
        val canonicalRoute = b_2.f(ScreenDestination.AddressList)

        val navigator = NavigatorLookup.getNavigator(builder.navigatorProvider, ScreenNavigator::class.java)
        val destination = FragmentDestinationBuilder(navigator, -1, canonicalRoute, 1)
        // Assigned before build(), so the built destination carries this fragment class.
        destination.fragmentClass = AddressListFragment::class
        builder.destinations.add(destination.build())
    }
}
