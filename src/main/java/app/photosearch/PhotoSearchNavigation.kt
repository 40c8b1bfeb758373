/*
 * Builds three fragment destinations in the navigation graph, keyed by ScreenDestination route
 * types, and creates SearchResult before SelectProduct so that SelectProduct's action can point at
 * SearchResult's id.
 */
package app.photosearch

import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.fragment
import androidx.navigation.get
import app.navigation2.NavigationContributor
import app.imagesearch.PhotoSearchFragment
import app.product.state.SearchResultFragment
import app.selectproduct.SelectProductFragment
import com.belrator.android.R
import com.lcw.navigation.ScreenDestination

/**
 * Registers the PhotoSearch destination so it opens PhotoSearchFragment, the objects found on its
 * photo (SelectProduct) and their products (SearchResult), which SelectProductFragment opens by its
 * action.
 */
class PhotoSearchNavigation : NavigationContributor {
    override fun contribute(builder: NavGraphBuilder) {
        builder.fragment<PhotoSearchFragment, ScreenDestination.PhotoSearch>()
        // SearchResult is built by hand so the built destination object stays in hand and its id
        // can be read below. emptyMap gives the route no custom argument types.
        val searchResult = FragmentNavigatorDestinationBuilder(
            builder.provider[FragmentNavigator::class], ScreenDestination.SearchResult::class, emptyMap(), SearchResultFragment::class,
        ).build()
        builder.addDestination(searchResult)
        builder.fragment<SelectProductFragment, ScreenDestination.SelectProduct> {
            // Silences the deprecation warning of the id-based action builder. Here the action
            // targets the SearchResult destination added above.
            @Suppress("DEPRECATION")
            action(R.id.action_selectPhotoDestination_to_searchResultFragment) { destinationId = searchResult.id }
        }
    }
}
