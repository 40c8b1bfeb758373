package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.checkout.orderlist.ActionDispatcher

/**
 * Every kind pops up to the same destination with single-top launch and state restore; kind only
 * selects the ActionDispatcher.
 */
class NavigateAction(val navHost: NavController, val kind: Int) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(holder: NavOptionsBuilder) {
        when (kind) {
            0 -> holder.popUpTo(navHost.b.i().g.b, ActionDispatcher(7))
            1 -> holder.popUpTo(
                navHost.b.i().g.b,
                ActionDispatcher(9)
            )

            else -> holder.popUpTo(navHost.b.i().g.b, ActionDispatcher(8))
        }
        holder.launchSingleTop = true
        holder.restoreState = true
    }
}
