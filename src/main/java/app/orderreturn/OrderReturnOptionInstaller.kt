/*
 * Registers one fragment destination in the navigation graph whenever contribute is called: the
 * ScreenDestination.OrderReturnOption route type, shown by ReturnOptionFragment.
 */
package app.orderreturn

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.checkout.returns.ReturnOptionFragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/**
 * Adds the order-return-option route, shown with ReturnOptionFragment.
 */
class OrderReturnOptionInstaller : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<ReturnOptionFragment, ScreenDestination.OrderReturnOption>()
    }
}
