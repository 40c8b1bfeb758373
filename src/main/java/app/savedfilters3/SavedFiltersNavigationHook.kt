package app.savedfilters3

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import app.navigation2.NavigationContributor
import app.savedfilters.SavedFiltersFragment
import com.lcw.navigation.ScreenDestination

/** Registers the SavedFilters destination so it opens SavedFiltersFragment. */
class SavedFiltersNavigationHook : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<SavedFiltersFragment, ScreenDestination.SavedFilters>()
    }
}
