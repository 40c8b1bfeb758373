package checkout.routes

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.masterpass.MasterPassWebViewFragment
import com.lcw.navigation.ScreenDestination

/**
 * Adds one route that maps the MasterPass web view destination to MasterPassWebViewFragment.
 */
class MasterPassRouteRegistrar : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<MasterPassWebViewFragment, ScreenDestination.MasterPassWebView>()
    }
}
