package app.webview3

import app.lifecycle.RouteDestination
import app.lifecycle.RouteHost
import app.nav.NavigationState
import app.navigation2.NavigationContributor
import app.util7.ViewHelpers
import app.webview2.WebViewBottomSheetFragment
import com.lcw.navigation.ScreenDestination

class WebViewSheetInstaller : NavigationContributor {
    /**
     * Adds one route that binds the WebViewBottomSheet destination to WebViewBottomSheetFragment.
     * The RouteHost is resolved from the builder's owner, and routeClass is set before build().
     */
    override fun install(builder: NavigationState) {
        val receiver = ViewHelpers.resolveInstance(builder.owner, RouteHost::class.java)
        val route = RouteDestination(receiver, ScreenDestination.WebViewBottomSheet::class, 0)
        route.routeClass = WebViewBottomSheetFragment::class
        builder.routes.add(route.build())
    }
}
