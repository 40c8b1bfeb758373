package checkout.routes

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.webview.WebViewFragment
import com.lcw.navigation.ScreenDestination

/**
 * Maps the Mobile Express destination onto the generic WebViewFragment, as the other checkout
 * routes are added.
 */
class MobileExpressRouteRegistrar : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<WebViewFragment, ScreenDestination.MobileExpressWebView>()
    }
}
