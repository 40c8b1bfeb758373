/*
 * Moves between screens on a NavController, treating the Home, Categories, Basket, Favorite,
 * Account and Auth routes as tab routes. A tab route that is already showing is skipped, and every
 * tab except Basket is navigated to with options from NavigateAction. navigateToDestination and
 * navigateToRoute compare routes by prefix through matchesRoute, while navigateToTopLevel compares
 * them exactly. The pop helpers remove back-stack entries before navigating or in place of it.
 */
package com.lcw.navigation

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.navigation2.NavigateAction
import app.navigation2.NavigateSingleTop
import app.navigation2.Navigator

/** Other name of [AppNavigatorImpl] in the tree. */
typealias AppNavigator = AppNavigatorImpl

class AppNavigatorImpl : Navigator {
    /**
     * The Auth route is taken from a fresh Auth() instance, so it only matches if toRoute gives the
     * same route for every instance.
     */
    val bottomTabRoutes = setOf(
        ScreenDestination.Home.toRoute(),
        ScreenDestination.Categories.toRoute(),
        ScreenDestination.Basket.toRoute(),
        ScreenDestination.Favorite.toRoute(),
        ScreenDestination.Account.toRoute(),
        ScreenDestination.Auth().toRoute(),
    )

    override fun navigateToDestination(
        navController: NavController,
        route: ScreenDestination,
        shouldSavePath: Boolean,
    ) {
        val controllerImpl = navController
        val currentDestinationRoute = controllerImpl.currentDestination?.route

        val destinationRoute = route.toRoute()

        // A route counts as a tab if it equals a tab route or extends one with a path or query
        // part. For example, Home's route followed by "?id=3" is still a tab.
        val isBottomTab = bottomTabRoutes.any { bottomRoute ->
            destinationRoute.matchesRoute(bottomRoute)
        }

        val isBasket = destinationRoute == ScreenDestination.Basket.toRoute()
        // Reselecting the tab that is already shown does nothing, while a route that is not a tab
        // is navigated to even when it is already current.
        if (isBottomTab &&
            currentDestinationRoute != null &&
            currentDestinationRoute.matchesRoute(destinationRoute)
        ) {
            return
        }

        // Basket, and any call with shouldSavePath true, fall back to a plain navigate without the
        // tab options.
        val shouldUseBottomNavigation = isBottomTab && !isBasket && !shouldSavePath

        if (shouldUseBottomNavigation) {
            val navOptions = navOptions(NavigateAction(navController, 1))
            controllerImpl.navigate(route, navOptions)
        } else {
            controllerImpl.navigate(route)
        }
    }

    override fun navigateToTopLevel(
        navController: NavController,
        destination: ScreenDestination,
    ) {
        val currentDestinationRoute = navController.currentDestination?.route

        val destinationRoute = destination.toRoute()

        val isBottomTab = bottomTabRoutes.any { bottomRoute ->
            destinationRoute.matchesRoute(bottomRoute)
        }

        val isBasket = destination is ScreenDestination.Basket

        // Unlike the other entry points, this check is exact, so a current route that carries
        // arguments never counts as the same screen and navigation goes ahead.
        if (currentDestinationRoute == destinationRoute) return

        if (isBottomTab && !isBasket) {
            navController.navigate(destinationRoute, NavigateAction(navController, 2))
        } else {
            navController.navigate(destinationRoute)
        }
    }

    override fun navigateToRoute(
        navController: NavController,
        route: String,
    ) {
        val currentDestinationRoute = navController.currentDestination?.route

        val isBottomTab = bottomTabRoutes.any { bottomRoute ->
            route.matchesRoute(bottomRoute)
        }

        // Basket is matched by exact string, so a Basket route with arguments is still a tab but
        // receives the NavigateAction options.
        val isBasket = route == ScreenDestination.Basket.toRoute()

        if (isBottomTab &&
            currentDestinationRoute != null &&
            currentDestinationRoute.matchesRoute(route)
        ) {
            return
        }

        if (isBottomTab && !isBasket) {
            navController.navigate(route, NavigateAction(navController, 0))
        } else {
            navController.navigate(route)
        }
    }

    override fun navigateIfDifferent(
        navController: NavController,
        route: String,
        singleTop: Boolean,
    ) {
        val currentRoute = navController.currentDestination?.route
        // Any difference, including in arguments, triggers navigation, and singleTop is passed on
        // unchanged.
        if (currentRoute != route) {
            navController.navigate(route, NavigateSingleTop(navController, singleTop))
        }
    }

    override fun navigateUp(navController: NavController) {
        navController.navigateUp()
    }

    override fun popToAndNavigate(
        navController: NavController,
        backCount: Int,
        target: ScreenDestination,
    ) {
        // The pop is repeated backCount times whatever each result is, and a zero or negative
        // count pops nothing before navigating.
        repeat(backCount) { navController.popBackStack() }
        navigateToDestination(navController, target, shouldSavePath = false)
    }

    override fun popBackStackTwice(navController: NavController) {
        repeat(2) {
            // Stops as soon as a pop fails, so at most two entries are removed.
            if (!navController.popBackStack()) return
        }
    }

    override fun popThenNavigate(
        navController: NavController,
        route: String,
    ) {
        // Pops one entry first, so the tab check in navigateToRoute compares against the screen
        // beneath it.
        navController.popBackStack()
        navigateToRoute(navController, route)
    }

    private fun String.matchesRoute(base: String): Boolean =
        this == base || (startsWith(base) && (this[base.length] == '/' || this[base.length] == '?'))
}
