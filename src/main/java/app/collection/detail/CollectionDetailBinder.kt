/*
 * Builds a FragmentCollectionDetailBinding from an inflated root view. Each view is looked up by
 * ID beneath the root and cast to its widget type, then the typed views are passed to the binding
 * constructor. A missing ID stops the build with a NullPointerException that names the resource,
 * and a view of another type fails its cast with ClassCastException.
 */
package app.collection.detail

import android.view.View
import androidx.constraintlayout.widget.Guideline
import app.binding2.FragmentCollectionDetailBinding
import com.lcw.feature.precheckout.presentation.favorites.component.EditAndShareLayoutView
import com.lcw.feature.view.search.SearchBarComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import views.findViewByIdRecursive

/**
 * Being a function object from View to binding, this singleton can be passed wherever such a
 * factory is expected.
 */
object CollectionDetailBinder : (View) -> FragmentCollectionDetailBinding {
    
    override fun invoke(rootView: View): FragmentCollectionDetailBinding {
        // Looks up a view of the layout, failing with the resource name of the missing one
        fun requireView(id: Int): View =
            findViewByIdRecursive<View>(id, rootView)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        requireView(R.id.borderLine) as LcwView
        requireView(R.id.clSearchBar) as LcwConstraintLayout
        requireView(R.id.guidelineEnd) as Guideline
        requireView(R.id.guidelineStart) as Guideline
        val back = requireView(R.id.ivBack) as LcwImageView
        requireView(R.id.llFollowStatus) as LcwLinearLayout
        val customRecyclerView = requireView(R.id.rvProductList) as LcwRecyclerView
        val inputText = requireView(R.id.sbSearch) as SearchBarComponentView
        val shareLayout = requireView(R.id.shareLayout) as EditAndShareLayoutView
        val followedText = requireView(R.id.tvAlreadyFollow) as LcwTextView
        val collectionName = requireView(R.id.tvAppBarTitle) as LcwTextView
        val followText = requireView(R.id.tvFollow) as LcwTextView
        // The root itself must be an LcwConstraintLayout. The arguments are positional, so their
        // order has to match the constructor's parameters.
        return FragmentCollectionDetailBinding(
            rootView as LcwConstraintLayout,
            back,
            customRecyclerView,
            inputText,
            shareLayout,
            followedText,
            collectionName,
            followText
        )
    }
}
