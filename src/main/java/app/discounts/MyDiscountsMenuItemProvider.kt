package app.discounts

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.coroutine.tasks.MyDiscountsFragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/**
 * Registers the MyDiscounts destination when contribute is called, as a fragment destination typed
 * on MyDiscountsFragment and ScreenDestination.MyDiscounts.
 */
class MyDiscountsMenuItemProvider : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<MyDiscountsFragment, ScreenDestination.MyDiscounts>()
    }
}
