package app.navigation.norbevel

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import norbevel.NorbeVelFragment
import com.lcw.navigation.ScreenDestination

/** Registers the customer-purchased screen so it opens NorbeVelFragment. */
class NorbeVelNavigationAction : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<NorbeVelFragment, ScreenDestination.NorbeVel>()
    }
}
