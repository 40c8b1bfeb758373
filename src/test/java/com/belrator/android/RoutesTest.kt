package com.belrator.android

import androidx.navigation.fragment.FragmentNavigator
import app.auth.ForgotPasswordFragment
import app.calberel.CalbeRelFragment
import app.camera.EvaluationCameraFragment
import app.categories.ui.CategoriesFragment
import app.contact.ContactInfoViewModel
import app.product2.CombineListFragment
import app.savedfilters.SavedFiltersFragment
import app.webview.WebViewFragment
import app.weltenix.WelteNixFragment
import checkout.help.ConsumerProtectionFragment
import com.belrator.android.ui.MainActivity
import com.lcw.navigation.ScreenDestination
import editfavorite.FavoriteEditFragment
import norbevel.NorbeVelFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Routes of several parts, registered in navProviderList, open their screens from MainActivity's NavController. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class RoutesTest {


    @Test
    fun registeredRoutesOpenTheirScreens() {
        val activity = StartProgram.launch().get() as MainActivity
        val routes = listOf(
            ScreenDestination.Categories to CategoriesFragment::class.java,
            ScreenDestination.WelteNix to WelteNixFragment::class.java,
            ScreenDestination.ContactInfo to ContactInfoViewModel::class.java,
            ScreenDestination.EditFavorite to FavoriteEditFragment::class.java,
            ScreenDestination.ConsumerProtection to ConsumerProtectionFragment::class.java,
            ScreenDestination.EvaluationCamera to EvaluationCameraFragment::class.java,
            ScreenDestination.CombineList() to CombineListFragment::class.java,
            ScreenDestination.MobileExpressWebView() to WebViewFragment::class.java,
            ScreenDestination.ForgotPassword to ForgotPasswordFragment::class.java,
        )
        for ((route, screen) in routes) {
            activity.navController.navigate(route)
            StartProgram.settle(1)
            assertEquals(route.toRoute().substringBefore('?'), activity.navController.currentDestination?.route?.substringBefore('?'))
            val shown = activity.navHostFragmentLazy.value.childFragmentManager.primaryNavigationFragment
            assertTrue("$route shows $shown", screen.isInstance(shown))
        }
        // The saved filters', bought-before and combine suggestion routes, registered under their route
        // strings (b_2.f) by the first commit's contributors, each with its screen.
        val stringRoutes = listOf(
            ScreenDestination.SavedFilters to SavedFiltersFragment::class.java,
            ScreenDestination.NorbeVel to NorbeVelFragment::class.java,
            ScreenDestination.CalbeRel to CalbeRelFragment::class.java,
        )
        for ((route, screen) in stringRoutes) {
            val node = activity.navController.graph.findNode(route.toRoute()) as FragmentNavigator.Destination
            assertEquals(screen.name, node.className)
            activity.navController.navigate(route.toRoute())
            StartProgram.settle(1)
            val shown = activity.navHostFragmentLazy.value.childFragmentManager.primaryNavigationFragment
            assertTrue("$route shows $shown", screen.isInstance(shown))
        }
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
