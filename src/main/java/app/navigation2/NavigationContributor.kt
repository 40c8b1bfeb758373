package app.navigation2

import androidx.navigation.NavGraphBuilder

/**
 * One feature's part of the navigation graph: MainActivity runs every contributor of the graph's
 * multibinding against one builder, and each adds its destinations (fragment<F, ScreenDestination.X>()).
 */
interface NavigationContributor {
    fun contribute(builder: NavGraphBuilder)
}
