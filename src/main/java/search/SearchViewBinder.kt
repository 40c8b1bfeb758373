/*
 * Looks up each view of the search screen under the given root, casts it to its widget type and
 * packs the results into FragmentSearchBinding. Lookups run in a fixed order, and each one throws
 * NullPointerException with the resource name, so only the first missing view is reported. The app
 * bar and the search tip layout must exist but are not kept in the binding. The class holds no
 * fields, so one shared INSTANCE can serve every call.
 */
package search

import android.view.View
import databinding.FragmentSearchBinding
import app.text.spans.SpanUtils
import com.lcw.feature.screen.productlist.product.ZentaRoComponentView
import com.lcw.widget.LcwAppBarLayout
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextInputEditText
import com.lcw.widget.LcwTextInputLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R

// Binds the search layout, failing on the first required view that is missing.
class SearchViewBinder : Function1<View, FragmentSearchBinding> {

    /**
     * The null check covers only a missing view: a view found under an ID but of another widget
     * type makes the cast throw ClassCastException instead of the missing-view message. The
     * message uses getResourceName, which turns the numeric ID into its resource name for the
     * error. Because a throw stops the method, a layout missing both tvNoResult and tvTipTwo
     * reports only tvNoResult, since it is looked up earlier.
     */
    override fun invoke(rootView: View): FragmentSearchBinding {
        // App Bar Layout
        SpanUtils.findViewByIdRecursive(R.id.abSearch, rootView) as LcwAppBarLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.abSearch)}")

        // Return Home Button
        val rBtReturnHome = SpanUtils.findViewByIdRecursive(R.id.btReturnHome, rootView) as LcwButtonPrimary?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.btReturnHome)}")

        // Search Tip Layout
        SpanUtils.findViewByIdRecursive(R.id.clSearchTip, rootView) as LcwConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.clSearchTip)}")

        // Search Input Layout
        val rEdtLayout = SpanUtils.findViewByIdRecursive(R.id.edtLayout, rootView) as LcwTextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.edtLayout)}")

        // Search Edit Text
        val rEdtSearch = SpanUtils.findViewByIdRecursive(R.id.edtSearch, rootView) as LcwTextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.edtSearch)}")

        // Personalization Widget
        val rVEmptySearchRecommendation = SpanUtils.findViewByIdRecursive(R.id.emptySearchRecommendationWidget, rootView) as ZentaRoComponentView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.emptySearchRecommendationWidget)}")

        // Back Image View
        val rIvBack = SpanUtils.findViewByIdRecursive(R.id.ivBack, rootView) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.ivBack)}")

        // Search Recycler View
        val rRvSearch = SpanUtils.findViewByIdRecursive(R.id.rvSearch, rootView) as LcwRecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.rvSearch)}")

        // Suggestions Recycler View
        val rRvSuggestions = SpanUtils.findViewByIdRecursive(R.id.rvSuggestions, rootView) as LcwRecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.rvSuggestions)}")

        // Search Tips Title
        val rSearchTipsTitle = SpanUtils.findViewByIdRecursive(R.id.searchTipsTitle, rootView) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.searchTipsTitle)}")

        // Nested Scroll View
        val rSvNoResult = SpanUtils.findViewByIdRecursive(R.id.svNoResult, rootView) as LcwNestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.svNoResult)}")

        // No Result Text View
        val rTvNoResult = SpanUtils.findViewByIdRecursive(R.id.tvNoResult, rootView) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvNoResult)}")

        // No Result Heading Text View
        val rTvNoResultHeading = SpanUtils.findViewByIdRecursive(R.id.tvNoResultHeading, rootView) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvNoResultHeading)}")

        // Search Tip One Text View
        val rTvTipOne = SpanUtils.findViewByIdRecursive(R.id.tvTipOne, rootView) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvTipOne)}")

        // Search Tip Three Text View
        val rTvTipThree = SpanUtils.findViewByIdRecursive(R.id.tvTipThree, rootView) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvTipThree)}")

        // Search Tip Two Text View
        val rTvTipTwo = SpanUtils.findViewByIdRecursive(R.id.tvTipTwo, rootView) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tvTipTwo)}")

        // The root has no null-safe fallback, so a root that is not an LcwConstraintLayout throws
        // ClassCastException only after all child lookups have passed. Each argument here must be
        // the non-null value from the matching lookup above.
        return FragmentSearchBinding(
            root = rootView as LcwConstraintLayout,
            btReturnHome = rBtReturnHome,
            edtLayout = rEdtLayout,
            edtSearch = rEdtSearch,
            emptySearchRecommendationWidget = rVEmptySearchRecommendation,
            ivBack = rIvBack,
            rvSearch = rRvSearch,
            rvSuggestions = rRvSuggestions,
            searchTipsTitle = rSearchTipsTitle,
            svNoResult = rSvNoResult,
            tvNoResult = rTvNoResult,
            tvNoResultHeading = rTvNoResultHeading,
            tvTipOne = rTvTipOne,
            tvTipThree = rTvTipThree,
            tvTipTwo = rTvTipTwo,
        )
    }

    /**
     * INSTANCE is created once, together with the class, and can be passed wherever a
     * View-to-binding function is expected.
     */
    companion object {
        val INSTANCE: SearchViewBinder = SearchViewBinder()
    }
}
