/*
 * Adds the product evaluation screen to the navigation being built. It makes a route for
 * ScreenDestination.ProductEvaluation, resolves ActivityRouteService from builder.host, and wraps
 * both in a RouteDestination. It then binds ProductEvaluationFragment to that destination and
 * appends the built result to builder.destinations.
 */
package app.product.navigation

import app.checkout.sync.ProductEvaluationFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class ProductEvaluationNavigationAction : NavigationContributor {
    override fun contribute(builder: NavigationState) {
        val route = b_2.f(ScreenDestination.ProductEvaluation)
        val activityRouteService = ViewHelpers.resolveInstance(builder.host, ActivityRouteService::class.java)
        val destination = RouteDestination(activityRouteService, -1, route, 1)
        destination.setRouteClass(ProductEvaluationFragment::class)
        builder.destinations.add(destination.build())
    }
}
