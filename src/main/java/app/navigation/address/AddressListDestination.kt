/*
 * Adds AddressListFragment to a navigation graph as the destination for
 * ScreenDestination.AddressList each time contribute is called with a NavGraphBuilder.
 */
package app.navigation.address

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.checkout.address5.AddressListFragment
import com.lcw.navigation.ScreenDestination

/**
 * [AddressListFragment] için navigation yapılandırması
 */
class AddressListDestination : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<AddressListFragment, ScreenDestination.AddressList>()
    }
}
