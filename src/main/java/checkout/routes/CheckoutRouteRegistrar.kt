package checkout.routes

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import app.checkout6.CheckoutFragment
import app.navigation2.NavigationContributor
import app.threedsecure.ThreeDSecureBottomSheet
import com.lcw.navigation.ScreenDestination

/**
 * Registers two routes: the checkout screen, then the 3-D Secure bottom sheet, shown as a dialog
 * over it.
 */
class CheckoutRouteRegistrar : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<CheckoutFragment, ScreenDestination.Checkout>()
        builder.dialog<ThreeDSecureBottomSheet, ScreenDestination.ThreeDSecureBottomSheet>()
    }
}
