/*
 * Registers BriroDexFragment in the navigation graph under the ScreenDestination.BriroDex
 * destination when contribute receives a graph builder.
 */
package navigation.brirodex

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.detail.BriroDexFragment
import com.lcw.navigation.ScreenDestination

class BriroDexNavigationHandler : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<BriroDexFragment, ScreenDestination.BriroDex>()
    }
}
