package app.navigation.productdescription

import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.navigation2.NavigationContributor
import app.nav.NavigationState
import app.productdescription.ProductDescriptionFragment
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Registers the product description screen with the navigation state. Each call adds another
 * destination.
 */
class ProductDescriptionNavigator : NavigationContributor {
    override fun addDestination(state: NavigationState) {
        with(state) {
            val path = b_2.f(ScreenDestination.ProductDescription)
            val router = ViewHelpers.resolveInstance(context, ActivityRouteService::class.java) as ActivityRouteService
            val fragmentClass = ProductDescriptionFragment::class
            val destination = RouteDestination(router, -1, path, 1)
            destination.fragmentClass = fragmentClass
            // The fragment class is set before build, so the built entry carries it.
            destinations.add(destination.build())
        }
    }
}
