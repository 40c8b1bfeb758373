package app.selectproduct

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrator.android.R

/** The select-product screen's moves (what the navigation plug-in generates from a graph's actions). */
object SelectProductFragmentDirections {
    /** To the search results of the chosen photo. */
    fun actionSelectPhotoDestinationToSearchResultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectPhotoDestination_to_searchResultFragment)
}
