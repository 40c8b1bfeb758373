package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * Every kind pops up to the graph's start destination, saving the state of what it pops, with
 * single-top launch and state restore.
 */
class NavigateAction(val navHost: NavController, val kind: Int) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(holder: NavOptionsBuilder) {
        holder.popUpTo(navHost.graph.startDestinationId) { saveState = true }
        holder.launchSingleTop = true
        holder.restoreState = true
    }
}
