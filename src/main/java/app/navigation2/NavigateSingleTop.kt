/*
 * Builds navigation options that pop to the graph's start destination, also removing it when
 * navRoute is true, and launch single-top.
 */
package app.navigation2

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class NavigateSingleTop(val navHost: NavController, val navRoute: Boolean) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(holders: NavOptionsBuilder) {
        holders.popUpTo(navHost.graph.startDestinationId) {
            inclusive = navRoute
        }
        holders.launchSingleTop = true
    }
}
