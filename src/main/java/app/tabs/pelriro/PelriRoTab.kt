package app.tabs.pelriro

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination
import pelriro.PelriRoFragment

class PelriRoTab : NavigationContributor {
    // The route is ScreenDestination.PelriRo, so navigation to that destination resolves to
    // this tab.
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<PelriRoFragment, ScreenDestination.PelriRo>()
        builder.fragment<pelriro.profile.PelriRoProfileFragment, ScreenDestination.PelriRoProfile>()
    }
}
