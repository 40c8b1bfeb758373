package app.home

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

/**
 * Registers the Home destination, the start of MainActivity's graph and its first tab, so it opens
 * HomeFragment2, and the landing pages that links and home's banners open by their view key.
 */
class HomeNavigationContributor : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<HomeFragment2, ScreenDestination.Home>()
        builder.fragment<LandingPageFragment, ScreenDestination.LandingPage>()
    }
}
