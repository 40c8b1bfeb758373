/*
 * Renders the product list screen from two state streams. updateListState maps a
 * ProductListUiState onto the binding: the loading shimmer, the list or empty layout, the header
 * variant for the BrandSupplierIdMode, the adapter items and the grid span layout. When a profile
 * model is present, it also fills in the outfit header's texts and click handlers.
 * updateListingViewState copies texts and content descriptions from a ListingViewState.
 * ProductListStateLambda is a suspend function object that routes each collected value to one of
 * the two by its kind.
 */
package productlist

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.codec2.formatCount
import app.codec2.setFont
import app.codec2.toPx
import app.image6.loadImage
import app.productlist.coroutine.BrandSupplierIdMode
import com.belrator.android.R

internal fun ProductListFragment.updateListState(state: ProductListUiState) {
    with(binding) {
        // First-request loading shows the shimmer and hides the list; emptyLayout keeps whatever
        // visibility it had.
        if (state.isLoadingForFirstRequest) {
            loadingView.visibility = VISIBLE
            loadingView.startShimmer()
            productListLayout.visibility = GONE
        } else {
            loadingView.stopShimmer()
            loadingView.visibility = GONE
            // LCWA never gets the empty layout: with no products its list stays visible, and
            // outfitHeaderView is shown below for LCWA.
            productListLayout.visibility = if (state.noProducts && state.type != BrandSupplierIdMode.LCWA) GONE else VISIBLE
            emptyLayout.visibility = if (state.noProducts && state.type != BrandSupplierIdMode.LCWA) VISIBLE else GONE

        }
        // An empty filter count (no filter applied) gives an underlined, semi-bold see-all text.
        // Otherwise it is regular with no underline.
        if (state.filterCountText.isEmpty()) {
            seeAllText.setUnderLine(true)
            seeAllText.setFont(R.font.nunito_semi_bold, 1)
        } else {
            seeAllText.setUnderLine(false)
            seeAllText.setFont(R.font.nunito_regular, 0)
        }
        // The cast requires listingState to hold a ListingViewState.
        productCountText.text = state.productCount.formatCount((viewModel.listingState.state.value as ListingViewState).locale)
        tvFilterCount.text = state.filterCountText
        searchHeaderLayout.visibility = if (state.type == BrandSupplierIdMode.SEARCH) VISIBLE else GONE
        headerView.visibility = if (state.type == BrandSupplierIdMode.SEARCH) GONE else VISIBLE
        // This only keeps or clears brandInfoLayout and never turns it on; EndlessScrollListener
        // shows it on a downward settle for BRANDS.
        brandInfoLayout.visibility =
            if ((state.type == BrandSupplierIdMode.BRANDS || state.type == BrandSupplierIdMode.SUPPLIER) && brandInfoLayout.isVisible) VISIBLE else GONE
        searchTitleText.visibility = if (state.type == BrandSupplierIdMode.SEARCH) VISIBLE else GONE
        productAdapter.setItems(state.productList)
        quickFilterAdapter.setItems(state.quickFilters)
        outfitHeaderView.visibility = if (state.type == BrandSupplierIdMode.LCWA) VISIBLE else GONE
        // Reads brandInfoLayout after the line above has set it, so the supplier button is shown
        // only while the brand bar is.
        supplierInfoButton.visibility = if (state.isSupplierInfoAvailable && state.type == BrandSupplierIdMode.SUPPLIER && brandInfoLayout.isVisible) VISIBLE else GONE
        // Placed after the other updates so an LCWA screen with no products ends with its filter
        // bar hidden; nothing in this function shows it again.
        if (state.type == BrandSupplierIdMode.LCWA && state.noProducts) filterLayout.visibility = GONE


        // GALLERY uses 2 spans with gallerySpanSizeLookup and margins of 24.toPx(). TWO uses 2
        // spans and ONE uses 4, both with defaultSpanSizeLookup and margins of 0. The as? cast
        // skips the span changes for any other layout manager.
        when (state.spanType) {
            SpanType.GALLERY -> {
                updateListMargins(24.toPx(), 24.toPx())
                val glm = productRecyclerView.layoutManager as? GridLayoutManager
                glm?.spanCount = 2
                glm?.spanSizeLookup = gallerySpanSizeLookup
                specialViewButton.setImageResource(R.drawable.ic_special_view_selected)
                doubleViewButton.setImageResource(R.drawable.ic_double_view_unselected)
                galleryViewButton.setImageResource(R.drawable.ic_gallery_view_unselected)
                // notifyDataSetChanged rebinds every item so each picks up viewMode; it runs on
                // every state update, not only when spanType changes.
                productAdapter.viewMode = state.spanType
                productAdapter.notifyDataSetChanged()
            }
            SpanType.TWO -> {
                updateListMargins(0, 0)
                val glm = productRecyclerView.layoutManager as? GridLayoutManager
                glm?.spanCount = 2
                glm?.spanSizeLookup = defaultSpanSizeLookup
                specialViewButton.setImageResource(R.drawable.ic_special_view_unselected)
                doubleViewButton.setImageResource(R.drawable.ic_double_view_selected)
                galleryViewButton.setImageResource(R.drawable.ic_gallery_view_unselected)
                productAdapter.viewMode = state.spanType
                productAdapter.notifyDataSetChanged()
            }
            SpanType.ONE -> {
                updateListMargins(0, 0)
                val glm = productRecyclerView.layoutManager as? GridLayoutManager
                glm?.spanCount = 4
                glm?.spanSizeLookup = defaultSpanSizeLookup
                specialViewButton.setImageResource(R.drawable.ic_special_view_unselected)
                doubleViewButton.setImageResource(R.drawable.ic_double_view_unselected)
                galleryViewButton.setImageResource(R.drawable.ic_gallery_view_selected)
                productAdapter.viewMode = state.spanType
                productAdapter.notifyDataSetChanged()
            }
        }
    }
    authManager.isLoggedIn()
    // Wired only when profileUiModel is non-null; the casts need titleView to be an ImageView and
    // both shipping views to be TextViews.
    if (state.profileUiModel != null) {
        with(binding.outfitHeaderView.binding) {
            (titleView as ImageView).loadImage(state.productsListBanner)
            (shippingTimeTitleView as TextView).text = stringResourceManager.getString(R.string.sorryNoProductFound)
            (shippingTimeView as TextView).text = stringResourceManager.getString(R.string.continueShopping)
            descriptionView.visibility = if (state.noProducts) VISIBLE else GONE
            // setOnClickListener replaces the earlier listener, so each view keeps one handler
            // across updates; login is checked at click time.
            selectIconView.setOnClickListener {
                if (authManager.isLoggedIn()) {
                    viewModel.onEvent(PlusBtnClick)
                } else {
                    viewModel.onEvent(LwPlusClick)
                }
            }
            dateAreaView.setOnClickListener { OpenPelriRoAction(this@updateListState).invoke() }
            shippingTimeView.setOnClickListener {
                // On COLLECTION_SCREEN this opens home, elsewhere it sends ProductSortingOpen.
                if (area == COLLECTION_SCREEN) {
                    OpenHomeAction(this@updateListState).invoke()
                } else {
                    viewModel.onEvent(ProductSortingOpen)
                }
            }
        }
    }

}

/**
 * Copies texts and content descriptions from ListingViewState. The filter and see-all texts also
 * go into the loading shimmer's filter bar so both bars match.
 */
internal fun ProductListFragment.updateListingViewState(state: ListingViewState) {
    with(binding) {
        // The back and end lambdas send BackButton and SearchBtnClick.
        headerView.setHeaderContent(
            state.title,
            { viewModel.onEvent(BackButton) },
            { viewModel.onEvent(SearchBtnClick) },
            backContentDescription = state.backContentDescription,
            endContentDescription = state.searchContentDescription,
        )
        slashText.text = state.slash
        searchTitleText.text = state.searchTitle
        filterText.text = state.filterText
        // clShimmer's subtitle and title are the shimmer bar's filter and see-all texts.
        clShimmer.subtitleText.text = state.filterText
        continueShoppingButton.text = state.continueShoppingText
        noProductText.text = state.noProductText
        supplierBrandTitleText.text = state.supplierBrandTitle
        brandNameText.text = state.brandName
        brandFirstCharText.text = state.brandFirstChar
        seeAllText.text = state.seeAll
        clShimmer.titleText.text = state.seeAll
        // Content descriptions are refreshed together with the texts on every emission.
        seeAllText.contentDescription = state.seeAllContentDescription
        specialViewButton.contentDescription = state.singleListingButtonContentDescription
        doubleViewButton.contentDescription = state.dualListingButtonContentDescription
        galleryViewButton.contentDescription = state.galleryListingButtonContentDescription
        goToTopButton.contentDescription = state.goToTopContentDescription

    }
}

/**
 * The screen's state collectors (StateObserverLambda), by [kind]: 0 renders each list state, 1
 * each listing view state (texts and descriptions).
 */
internal class ProductListStateLambda(
    private val kind: Int,
    private val fragment: ProductListFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?) -> Unit {
    /**
     * kind must match the collected flow, or the cast throws a ClassCastException when kind 0 gets
     * anything but a ProductListUiState or another kind gets anything but a ListingViewState.
     */
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.updateListState(value as ProductListUiState)
            else -> fragment.updateListingViewState(value as ListingViewState)
        }
    }
}
