package com.lcw.navigation

import app.navigation2.NavigateAction
import app.navigation2.NavigateSingleTop
import app.navigation2.Navigator
import app.nav.e0_2
import com.bumptech.glide.e_2
import com.google.android.play.core.appupdate.b_2
import pw0.x_2

class AppNavigator : Navigator {
    /**
     * The Auth route is taken from a fresh Auth() instance, so it only matches if b_2.f gives the
     * same route for every instance.
     */
    val bottomTabRoutes = setOf(
        b_2.f(ScreenDestination.Home),
        b_2.f(ScreenDestination.Categories),
        b_2.f(ScreenDestination.Basket),
        b_2.f(ScreenDestination.Favorite),
        b_2.f(ScreenDestination.Account),
        b_2.f(ScreenDestination.Auth()),
    )

    override fun navigateToDestination(
        navController: e0_2,
        route: ScreenDestination,
        shouldSavePath: Boolean,
    ) {
        val controllerImpl = navController.b
        val currentDestinationRoute = controllerImpl.h()?.b?.f

        val destinationRoute = b_2.f(route)

        val isBottomTab = bottomTabRoutes.any { bottomRoute ->
            x_2.y(destinationRoute, bottomRoute, false)
        }

        val isBasket = destinationRoute == b_2.f(ScreenDestination.Basket)
        // Choosing the tab that is already shown does nothing. Routes that are not tabs are always
        // navigated, even when already current.
        if (isBottomTab &&
            currentDestinationRoute != null &&
            x_2.y(currentDestinationRoute, destinationRoute, false)
        ) {
            return
        }

        // Basket and shouldSavePath both fall back to plain navigation without the tab options.
        val shouldUseBottomNavigation = isBottomTab && !isBasket && !shouldSavePath

        if (shouldUseBottomNavigation) {
            val navOptions = e_2.j(NavigateAction(navController, 1))
            controllerImpl.n(controllerImpl.f(route), navOptions)
        } else {
            controllerImpl.n(controllerImpl.f(route), null)
        }
    }

    override fun navigateToTopLevel(
        navController: e0_2,
        destination: ScreenDestination,
    ) {
        val currentDestinationRoute = navController.b.h()?.b?.f

        val destinationRoute = b_2.f(destination)

        val isBottomTab = bottomTabRoutes.any { bottomRoute ->
            x_2.y(destinationRoute, bottomRoute, false)
        }

        // Basket is matched by type here, while the other methods compare route strings.
        val isBasket = destination is ScreenDestination.Basket

        // This is an exact string match and applies to every destination, not only tabs.
        if (currentDestinationRoute == destinationRoute) return

        if (isBottomTab && !isBasket) {
            navController.e(destinationRoute, NavigateAction(navController, 2))
        } else {
            e0_2.f(navController, destinationRoute)
        }
    }

    override fun navigateToRoute(
        navController: e0_2,
        route: String,
    ) {
        val currentDestinationRoute = navController.b.h()?.b?.f

        val isBottomTab = bottomTabRoutes.any { bottomRoute ->
            x_2.y(route, bottomRoute, false)
        }

        val isBasket = route == b_2.f(ScreenDestination.Basket)

        if (isBottomTab &&
            currentDestinationRoute != null &&
            x_2.y(currentDestinationRoute, route, false)
        ) {
            return
        }

        if (isBottomTab && !isBasket) {
            navController.e(route, NavigateAction(navController, 0))
        } else {
            e0_2.f(navController, route)
        }
    }

    override fun navigateIfDifferent(
        navController: e0_2,
        route: String,
        singleTop: Boolean,
    ) {
        val currentRoute = navController.b.h()?.b?.f
        // A null current route never equals route, so navigation always happens then.
        if (currentRoute != route) {
            navController.e(route, NavigateSingleTop(navController, singleTop))
        }
    }

    override fun navigateUp(navController: e0_2) {
        navController.g()
    }

    override fun popToAndNavigate(
        navController: e0_2,
        backCount: Int,
        target: ScreenDestination,
    ) {
        // Pop results are ignored, so a backCount larger than the stack still reaches the
        // navigation.
        repeat(backCount) { navController.h() }
        navigateToDestination(navController, target, shouldSavePath = false)
    }

    override fun popBackStackTwice(navController: e0_2) {
        repeat(2) {
            // Stops at the first failed pop, so an empty stack ends the loop early.
            if (!navController.h()) return
        }
    }

    override fun popThenNavigate(
        navController: e0_2,
        route: String,
    ) {
        // The pop result is ignored. navigateToRoute then checks the tab against whatever
        // destination the pop leaves.
        navController.h()
        navigateToRoute(navController, route)
    }
}
