package com.lcw.navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppNavigatorTest {

    /** Stands in for the fragment navigator: it only keeps the back stack. */
    @Navigator.Name("screen")
    class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: android.os.Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) = destination
    }

    private lateinit var controller: NavHostController
    private val navigator = AppNavigator()

    @Before
    fun setUp() {
        controller = NavHostController(RuntimeEnvironment.getApplication())
        controller.navigatorProvider.addNavigator(ScreenNavigator())
        controller.graph = controller.createGraph(startDestination = ScreenDestination.Home) {
            for (route in listOf(ScreenDestination.Home::class, ScreenDestination.Basket::class, ScreenDestination.Categories::class,
                ScreenDestination.ProductDetail::class, ScreenDestination.Auth::class)) {
                destination(androidx.navigation.NavDestinationBuilder(provider.getNavigator(ScreenNavigator::class.java), route, emptyMap()))
            }
        }
    }

    private fun routes() = controller.currentBackStack.value.mapNotNull { it.destination.route?.substringAfterLast('.') }

    @Test
    fun tabsAreSingleTopAndOtherScreensStack() {
        navigator.navigateToDestination(controller, ScreenDestination.ProductDetail(modelId = 5, optionId = 7))
        assertEquals(7L, controller.currentBackStackEntry!!.arguments!!.getLong("optionId"))

        // A tab pops back to the start, keeping its state, and is not stacked twice.
        navigator.navigateToDestination(controller, ScreenDestination.Categories)
        navigator.navigateToDestination(controller, ScreenDestination.Categories)
        assertEquals(listOf("Home", "Categories"), routes())

        // The basket is a tab but is navigated plainly, on top of what is shown.
        navigator.navigateToRoute(controller, ScreenDestination.Basket.toRoute())
        assertEquals("Basket", routes().last())
    }
}
