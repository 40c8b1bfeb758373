package nav.barcodesearch

import app.navigation2.NavigationContributor
import app.barcode.BarcodeScannerFragment
import app.lifecycle.ActivityRouteService
import app.lifecycle.RouteDestination
import app.nav.NavigationState
import app.util7.resolveInstance
import com.google.android.play.core.appupdate.b_2
import com.lcw.navigation.ScreenDestination

class BarcodeSearchNavigationItem: NavigationContributor {
    override fun contribute(routes: NavigationState) {
        val path = b_2.f(ScreenDestination.BarcodeSearch)
        val parentService = routes.host.resolveInstance(ActivityRouteService::class.java)
        // Registers the barcode search route, looking up ActivityRouteService from the host each
        // time routes are contributed.
        val destination = RouteDestination(parentService, -1, path, 1)
        // routeClass is set before build() so the added route is built with this fragment.
        destination.routeClass = BarcodeScannerFragment::class
        routes.routes.add(destination.build())
    }
}
