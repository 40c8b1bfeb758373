/*
 * Adds ConsumerProtectionFragment to the navigation graph under the
 * ScreenDestination.ConsumerProtection route type when contribute is called with a graph builder.
 */
package app.navigation5

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import checkout.help.ConsumerProtectionFragment
import com.lcw.navigation.ScreenDestination

class ConsumerProtectionRouteInitializer : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<ConsumerProtectionFragment, ScreenDestination.ConsumerProtection>()
    }
}
