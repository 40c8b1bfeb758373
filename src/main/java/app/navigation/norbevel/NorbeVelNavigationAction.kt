package app.navigation.norbevel

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import norbevel.NorbeVelFragment
import com.lcw.navigation.ScreenDestination

/**
 * Registers the customer-purchased screen; fragmentClass is assigned before build(), so the route
 * added to configBuilder.routes carries NorbeVelFragment as its screen.
 */
class NorbeVelNavigationAction : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<NorbeVelFragment, ScreenDestination.NorbeVel>()
    }
}
