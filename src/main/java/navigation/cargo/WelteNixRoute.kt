package navigation.cargo

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.weltenix.WelteNixFragment
import com.lcw.navigation.ScreenDestination

/**
 * Registers the cargo tracking screen as a fragment destination for WelteNixFragment and adds
 * it to the graph being built.
 */
class WelteNixRoute : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<WelteNixFragment, ScreenDestination.WelteNix>()
    }
}
