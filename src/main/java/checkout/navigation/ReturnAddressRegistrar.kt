/*
 * Adds the address edit fragment to the navigation graph under the OrderDetailAddress destination
 * type.
 */
package checkout.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.checkout.address7.OrderDetailEditAddressFragment
import com.lcw.navigation.ScreenDestination

class ReturnAddressRegistrar : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<OrderDetailEditAddressFragment, ScreenDestination.OrderDetailAddress>()
    }
}
