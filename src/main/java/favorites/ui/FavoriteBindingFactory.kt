/*
 * Builds the favourites screen binding from an inflated root view by looking up thirteen required
 * child views in a fixed order. Each lookup runs only after the previous one found its view, so
 * the first missing view stops the chain. The root is cast to LcwFrameLayout only once every child
 * is found. When a view is missing, the id of the view being searched for is turned into its
 * resource name and reported in the exception. Success always returns a new binding that holds the
 * found views.
 */
package favorites.ui

import android.view.View
import androidx.constraintlayout.widget.Group
import app.text.spans.SpanUtils
import com.lcw.feature.precheckout.presentation.databinding.FragmentFavoriteBinding
import com.lcw.feature.precheckout.presentation.favorites.component.EditAndShareLayoutView
import com.lcw.feature.screen.productlist.product.ZentaRoComponentView
import com.lcw.feature.view.search.SearchBarComponentView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwFrameLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * FragmentFavoriteBinding.bind: builds the favourites screen's binding from its inflated layout.
 */
object FavoriteBindingFactory : Function1<View, FragmentFavoriteBinding> {

    /**
     * Nested null checks create a success path on which every earlier view is known to be
     * non-null. Any failed check drops through to the error code at the end.
     */
    override fun invoke(view: View): FragmentFavoriteBinding {
        // Before each lookup, id is set to the id being searched for. When a lookup returns null,
        // id still names that view. For example, if btnStartButton is absent, id equals
        // R.id.btnStartButton when the code reaches the throw.
        var id = R.id.btnLoginButton
        // A null result is treated as a missing view. The generic type only fixes the expected
        // class and performs no check here.
        val btnLogin = SpanUtils.findViewByIdRecursive<LcwButtonSecondary?>(id, view)
        if (btnLogin != null) {
            id = R.id.btnStartButton
            val btnStart = SpanUtils.findViewByIdRecursive<LcwButtonPrimary?>(id, view)
            if (btnStart != null) {
                id = R.id.clLoginUserProductsLayout
                val cl = SpanUtils.findViewByIdRecursive<LcwConstraintLayout?>(id, view)
                if (cl != null) {
                    id = R.id.clSearchBar
                    // This view is required for the binding to be built, even though it is not one
                    // of the constructor arguments below.
                    val searchBar = SpanUtils.findViewByIdRecursive<LcwConstraintLayout?>(id, view)
                    if (searchBar != null) {
                        id = R.id.ivEmptyIcon
                        val emptyIcon = SpanUtils.findViewByIdRecursive<LcwImageView?>(id, view)
                        if (emptyIcon != null) {
                            id = R.id.nsLoginUserEmptyLayout
                            val nsLayout = SpanUtils.findViewByIdRecursive<LcwNestedScrollView?>(id, view)
                            if (nsLayout != null) {
                                id = R.id.zentaRoComponent
                                val widget = SpanUtils.findViewByIdRecursive<ZentaRoComponentView?>(id, view)
                                if (widget != null) {
                                    id = R.id.rvFavoriteList
                                    val rvList = SpanUtils.findViewByIdRecursive<LcwRecyclerView?>(id, view)
                                    if (rvList != null) {
                                        id = R.id.rvQuickFilter
                                        val rvFilter = SpanUtils.findViewByIdRecursive<LcwRecyclerView?>(id, view)
                                        if (rvFilter != null) {
                                            id = R.id.sbSearch
                                            val search = SpanUtils.findViewByIdRecursive<SearchBarComponentView?>(id, view)
                                            if (search != null) {
                                                id = R.id.searchGroup
                                                // A ConstraintLayout Group is looked up like any
                                                // other view, so a layout without it fails here.
                                                val group = SpanUtils.findViewByIdRecursive<Group?>(id, view)
                                                if (group != null) {
                                                    id = R.id.shareLayout
                                                    val share = SpanUtils.findViewByIdRecursive<EditAndShareLayoutView?>(id, view)
                                                    if (share != null) {
                                                        id = R.id.tvEmptyDescription
                                                        val emptyDesc = SpanUtils.findViewByIdRecursive<LcwTextView?>(id, view)
                                                        if (emptyDesc != null) {
                                                            id = R.id.tvEmptyTitle
                                                            val emptyTitle = SpanUtils.findViewByIdRecursive<LcwTextView?>(id, view)
                                                            if (emptyTitle != null) {
                                                                id = R.id.tvRefreshButton
                                                                val refresh = SpanUtils.findViewByIdRecursive<LcwTextView?>(id, view)
                                                                if (refresh != null) {
                                                                    // This point is reached only after all thirteen
                                                                    // lookups succeed. The root cast throws
                                                                    // ClassCastException, not the NullPointerException
                                                                    // below, if the layout root is not an
                                                                    // LcwFrameLayout.
                                                                    return FragmentFavoriteBinding(
                                                                        rootView = view as LcwFrameLayout,
                                                                        btnLoginButton = btnLogin,
                                                                        btnStartButton = btnStart,
                                                                        clLoginUserProductsLayout = cl,
                                                                        nsLoginUserEmptyLayout = nsLayout,
                                                                        zentaRoComponent = widget,
                                                                        rvFavoriteList = rvList,
                                                                        rvQuickFilter = rvFilter,
                                                                        sbSearch = search,
                                                                        searchGroup = group,
                                                                        shareLayout = share,
                                                                        tvEmptyDescription = emptyDesc,
                                                                        tvEmptyTitle = emptyTitle,
                                                                        tvRefreshButton = refresh,
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is turned into its package:type/entry resource name so the message names
        // the missing view.
        val missingId = view.resources.getResourceName(id)
        // NullPointerException is the only failure this method reports for a missing child.
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
