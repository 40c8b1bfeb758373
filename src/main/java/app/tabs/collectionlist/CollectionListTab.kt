package app.tabs.collectionlist

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.fragment
import collection.CollectionFragment
import app.collection.detail.CollectionDetailFragment
import app.navigation2.NavigationContributor
import com.lcw.navigation.ScreenDestination

class CollectionListTab : NavigationContributor {
    // The route is ScreenDestination.CollectionList, so navigation to that destination resolves
    // to this tab.
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<CollectionFragment, ScreenDestination.CollectionList>()
        // A collection's page, opened from the list.
        builder.fragment<CollectionDetailFragment, ScreenDestination.CollectionDetail>()
    }
}
