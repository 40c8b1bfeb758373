package app.checkout.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import pelsabex.wishlist.PelsaBexWishListFragment
import com.lcw.navigation.ScreenDestination

/**
 * Checkout feature NavigationContributor: adds the PelsaBex wish list destination, opened in
 * PelsaBexWishListFragment.
 */
class CheckoutNavigationRegistrar : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<PelsaBexWishListFragment, ScreenDestination.PelsaBexWishList>()
    }
}
