/*
 * Adds the order detail screen to a navigation graph as a fragment destination, keyed by its
 * screen destination type.
 */
package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import orderdetail.ui.OrderDetailFragment
import com.lcw.navigation.ScreenDestination

class ScreenRegistrar : NavigationContributor {

    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<OrderDetailFragment, ScreenDestination.OrderDetail>()
    }
}
