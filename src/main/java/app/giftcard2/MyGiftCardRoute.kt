package app.giftcard2

import app.giftcard3.GiftCardTabFragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/**
 * Registers the MyGiftCard route: the gift card screen, GiftCardTabFragment, as a fragment destination of the graph being built.
 */
class MyGiftCardRoute : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<GiftCardTabFragment, ScreenDestination.MyGiftCard>()
    }
}
