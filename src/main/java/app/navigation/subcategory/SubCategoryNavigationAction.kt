package app.navigation.subcategory

import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.subcategory.SubcategoryFragment
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

/**
 * Registers the subcategory screen; fragmentClass is set before build(), so the route added to
 * configBuilder.routes is built with SubcategoryFragment attached.
 */
class SubCategoryNavigationAction : NavigationContributor {
    override fun contribute(configBuilder: NavigationState) {
        val path = b_2.f(ScreenDestination.SubCategory)
        val routeService = ViewHelpers.service(configBuilder.context, ActivityRouteService::class.java) as ActivityRouteService
        val destination = RouteDestination(routeService, -1, path, 1)
        destination.fragmentClass = SubcategoryFragment::class
        configBuilder.routes.add(destination.build())
    }
}
