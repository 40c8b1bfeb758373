/*
 * Adds PelriRoFragment to the navigation graph being built, as the fragment destination for
 * ScreenDestination.PelriRoProduct.
 */
package app.tordeto

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.pelriro.PelriRoFragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

class PelriRoRouteRegistrar : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<PelriRoFragment, ScreenDestination.PelriRoProduct>()
    }
}
