package app.navigation.evaluation

import app.checkout.sync.ProductEvaluationFragment
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination
import fragmentnav.FragmentDestinationBuilder
import fragmentnav.ScreenNavigator
import navhelpers.NavigatorLookup

/**
 * Registers exactly one fragment destination, keyed by ScreenDestination.ProductEvaluation, on
 * every configure call.
 */
class ProductEvaluationDestination : NavigationContributor {

    override fun configure(builder: NavigationState) {
        val canonicalRoute = b_2.f(ScreenDestination.ProductEvaluation)

        val navigator = NavigatorLookup.getNavigator(builder.navigatorProvider, ScreenNavigator::class.java)
        val destination = FragmentDestinationBuilder(navigator, -1, canonicalRoute, 1)
        // Must be assigned before build(); otherwise the added destination lacks its fragment
        // class.
        destination.fragmentClass = ProductEvaluationFragment::class
        builder.destinations.add(destination.build())
    }
}
