/*
 * Turns an inflated collection-screen root view into a FragmentCollectionBinding. It looks up each
 * child view by resource ID and passes the found views to the binding's constructor in a fixed
 * positional order. All work happens inside the single BINDER lambda, which keeps no state between
 * calls and runs its lookups top to bottom. A missing view stops the run at the first lookup that
 * yields null, so only that view's name reaches the exception message.
 */
package app.collection2

import android.view.View
import androidx.constraintlayout.widget.Group
import app.binding2.FragmentCollectionBinding
import app.viewlookup.findViewById
import com.lcw.feature.view.memberAdvantage.MemberAdvantageComponentView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwFrameLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

// Binds the collection screen layout; a missing required child view aborts with its resource name.
object CollectionBinder {

    /**
     * Each call does a fresh set of lookups on the view it is given, so it must receive the
     * layout's root, not a nested child. A root lacking any checked ID throws NullPointerException
     * before a binding is built.
     */
    val BINDER: (View) -> FragmentCollectionBinding = { view: View ->
        view.let {
            // The findViewById extension is called on the ID integer with the root as its
            // argument. A null result drops into the elvis branch, where getResourceName turns the
            // integer into its readable package:type/name form for the message.
            val patternView = R.id.btnCreateCollections.findViewById<LcwButtonPrimary>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnCreateCollections)}")
            // These two empty-state create controls are typed as LcwTextView, unlike the main
            // create control above, which is an LcwButtonPrimary.
            val patternView1 = R.id.btnCreateCollectionsEmptyAllEmpty.findViewById<LcwTextView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnCreateCollectionsEmptyAllEmpty)}")
            val patternView2 = R.id.btnCreateCollectionsEmptyUser.findViewById<LcwTextView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnCreateCollectionsEmptyUser)}")
            // The next five lookups all use LcwConstraintLayout, so only the ID distinguishes
            // them.
            val patternView3 = R.id.clEmptyUserCollectionLayout.findViewById<LcwConstraintLayout>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.clEmptyUserCollectionLayout)}")
            val patternView4 = R.id.clLoggedInUserEmptyLayout.findViewById<LcwConstraintLayout>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.clLoggedInUserEmptyLayout)}")
            val patternView5 = R.id.clLoginEmptyFollowingLayout.findViewById<LcwConstraintLayout>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.clLoginEmptyFollowingLayout)}")
            val patternView6 = R.id.clLoginEmptyUserCollectionLayout.findViewById<LcwConstraintLayout>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.clLoginEmptyUserCollectionLayout)}")
            val patternView7 = R.id.clUserCollectionLayout.findViewById<LcwConstraintLayout>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.clUserCollectionLayout)}")
            // Group is a ConstraintLayout helper rather than a drawn widget, yet it is looked up
            // by ID here and must be present like the others.
            val patternView8 = R.id.groupUserCollection.findViewById<Group>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.groupUserCollection)}")
            val patternView9 = R.id.ivEmptyIcon.findViewById<LcwImageView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivEmptyIcon)}")
            val patternView10 = R.id.ivIconAllEmpty.findViewById<LcwImageView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivIconAllEmpty)}")
            val patternView11 = R.id.ivIconFollowing.findViewById<LcwImageView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivIconFollowing)}")
            val patternView12 = R.id.ivIconUser.findViewById<LcwImageView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ivIconUser)}")
            val patternView13 = R.id.llCollectionTab.findViewById<LcwLinearLayout>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.llCollectionTab)}")
            // This is the only lookup of a view from a feature package; every other lookup is an
            // Lcw widget or a Group.
            val patternView14 = R.id.memberAdvantageComponentView.findViewById<MemberAdvantageComponentView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.memberAdvantageComponentView)}")
            // Two recycler views are fetched here and on the next lookup, and the constructor
            // receives the following list before the user list.
            val patternView15 = R.id.rvFollowingCollections.findViewById<LcwRecyclerView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rvFollowingCollections)}")
            val patternView16 = R.id.rvUserCollections.findViewById<LcwRecyclerView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.rvUserCollections)}")
            // The type argument here must also match the constructor parameter it feeds, or the
            // call below will not compile.
            val patternView17 = R.id.svEmptyUserLayout.findViewById<LcwNestedScrollView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.svEmptyUserLayout)}")
            val patternView18 = R.id.tvAllEmptyDescription.findViewById<LcwTextView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvAllEmptyDescription)}")
            val patternView19 = R.id.tvAllEmptyTitle.findViewById<LcwTextView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvAllEmptyTitle)}")
            // The two tab labels, this one and tvFollowCollectionTabItem, sit among the title and
            // description texts. All of them are LcwTextView, so only their IDs tell them apart.
            val patternView20 = R.id.tvCollectionTabItem.findViewById<LcwTextView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvCollectionTabItem)}")
            val patternView21 = R.id.tvEmptyUserDescription.findViewById<LcwTextView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvEmptyUserDescription)}")
            val patternView22 = R.id.tvEmptyUserTitle.findViewById<LcwTextView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvEmptyUserTitle)}")
            val patternView23 = R.id.tvFollowCollectionTabItem.findViewById<LcwTextView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvFollowCollectionTabItem)}")
            val patternView24 = R.id.tvTextFollowingDescription.findViewById<LcwTextView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvTextFollowingDescription)}")
            val patternView25 = R.id.tvTextFollowingTitle.findViewById<LcwTextView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvTextFollowingTitle)}")
            val patternView26 = R.id.tvTextUserDescription.findViewById<LcwTextView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvTextUserDescription)}")
            val patternView27 = R.id.tvTextUserTitle.findViewById<LcwTextView>(view)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tvTextUserTitle)}")
            // The root is cast unchecked to LcwFrameLayout, so a root of any other class fails
            // with ClassCastException, but only after every lookup has passed. Arguments are
            // positional and must follow the FragmentCollectionBinding constructor's order
            // exactly. Many neighbours share a type, such as the LcwTextView and
            // LcwConstraintLayout values, so swapping two of them would still compile but bind the
            // wrong view.
            FragmentCollectionBinding(
                view as LcwFrameLayout,
                patternView,
                patternView1,
                patternView2,
                patternView4,
                patternView5,
                patternView6,
                patternView7,
                patternView8,
                patternView14,
                patternView15,
                patternView16,
                patternView17,
                patternView18,
                patternView19,
                patternView20,
                patternView21,
                patternView22,
                patternView23,
                patternView24,
                patternView25,
                patternView26,
                patternView27
            )
        }
    }
}
