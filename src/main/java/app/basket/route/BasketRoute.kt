package app.basket.route

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.checkout.event.BasketFragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/**
 * Adds one route for the basket screen to the shared navigation graph, bound to BasketFragment
 * rather than a view model.
 */
class BasketRoute : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<BasketFragment, ScreenDestination.Basket>()
    }
}
