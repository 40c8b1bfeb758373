package app.discounts

import app.lifecycle.RouteDestination
import app.lifecycle.ActivityRouteService
import app.navigation2.NavigationContributor
import app.nav.NavigationState
import app.coroutine.tasks.MyDiscountsFragment
import app.util7.ViewHelpers
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class MyDiscountsMenuItemProvider : NavigationContributor {
    override fun contribute(context: NavigationState) {
        val screenId = b_2.f(ScreenDestination.MyDiscounts)

        val list = ViewHelpers.templatePartOrHelper(
            context.context,
            ActivityRouteService::class.java
        )

        // Each contribute call builds one route for the discounts screen.
        val destination = RouteDestination(list, -0x1, screenId, 1)
        destination.routeClass = MyDiscountsFragment::class
        // routeClass is set before build so that the built route carries the fragment class.
        context.routes.add(destination.build())
    }
}
