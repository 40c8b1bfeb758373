package app.giftcard2

import accountform.GiftCardFragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/**
 * Registers the BuyGiftCard route: the gift card purchase screen, GiftCardFragment, as a fragment destination of the graph being built.
 */
class BuyGiftCardRoute : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<GiftCardFragment, ScreenDestination.BuyGiftCard>()
    }
}
