package taltatia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.belrator.android.R

/** The wish list result screen's moves (what the navigation plug-in generates from a graph's actions). */
object PelsaBexResultFragmentDirections {
    /** To the seller's listing creation screen. */
    fun actionAddApingHomeFragmentToSellerIlanisIlaniVermeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_addApingHomeFragment_to_sellerIlanisIlaniVermeFragment)
}
