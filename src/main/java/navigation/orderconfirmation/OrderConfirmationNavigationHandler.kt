/*
 * Registers OrderConfirmationFragment in the navigation graph under the
 * ScreenDestination.OrderConfirmation destination each time contribute receives a graph builder.
 */
package navigation.orderconfirmation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import orderconfirmation.OrderConfirmationFragment
import com.lcw.navigation.ScreenDestination

class OrderConfirmationNavigationHandler : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<OrderConfirmationFragment, ScreenDestination.OrderConfirmation>()
    }
}
