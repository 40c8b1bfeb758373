package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBinding
import app.view.binding.ConstraintTextBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.lcw.feature.precheckout.presentation.productlist.component.LcwHeaderOutfitView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import productlist.ProductListBindingFunction

/**
 * View binding of layout/fragment_product_list.xml, as ProductListBindingFunction builds it. The
 * product list's renderer and scroll listener read some views under names of their own (the same
 * views), kept below.
 */
class FragmentProductListBinding(
    private val rootView: LcwConstraintLayout,
    val btNoProduct: LcwButtonPrimary,
    val clFilterSortView: LcwConstraintLayout,
    val clGoToTop: LcwConstraintLayout,
    val clNoProduct: LcwConstraintLayout,
    val clProduct: LcwConstraintLayout,
    val clSearchHeader: LcwConstraintLayout,
    val clShimmer: ConstraintTextBinding,
    val gQuickFilter: Group,
    val hvProductList: HeaderComponentView,
    val ivDoubleView: LcwImageView,
    val ivGalleryView: LcwImageView,
    val ivGoToTop: LcwImageView,
    val ivSearchBack: LcwImageView,
    val ivSpecialView: LcwImageView,
    val ivSupplierInfo: LcwImageView,
    val outfitLayout: LcwHeaderOutfitView,
    val rvProductList: LcwRecyclerView,
    val rvQuickFilter: LcwRecyclerView,
    val shimmerFrame: ShimmerFrameLayout,
    val supplierBrandLayout: LcwConstraintLayout,
    val tvFilterAndSort: LcwTextView,
    val tvFilterCount: LcwTextView,
    val tvNoProduct: LcwTextView,
    val tvSearchBar: LcwTextView,
    val tvSeeAll: LcwTextView,
    val tvShowedCount: LcwTextView,
    val tvSlash: LcwTextView,
    val tvSupplierBrand: LcwTextView,
    val tvSupplierBrandLogo: LcwTextView,
    val tvSupplierBrandTitle: LcwTextView,
    val tvTotalCount: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    val productListLayout: LcwConstraintLayout get() = clProduct
    val emptyLayout: LcwConstraintLayout get() = clNoProduct
    val searchHeaderLayout: LcwConstraintLayout get() = clSearchHeader
    val filterLayout: LcwConstraintLayout get() = clFilterSortView
    val brandInfoLayout: LcwConstraintLayout get() = supplierBrandLayout
    val goToTopLayout: LcwConstraintLayout get() = clGoToTop
    /** The quick filter row under the filter bar, which the scroll listener hides and shows with it. */
    val listOptionsLayout: Group get() = gQuickFilter
    val headerView: HeaderComponentView get() = hvProductList
    val outfitHeaderView: LcwHeaderOutfitView get() = outfitLayout
    val productRecyclerView: LcwRecyclerView get() = rvProductList
    val specialViewButton: LcwImageView get() = ivSpecialView
    val doubleViewButton: LcwImageView get() = ivDoubleView
    val galleryViewButton: LcwImageView get() = ivGalleryView
    val goToTopButton: LcwImageView get() = ivGoToTop
    val supplierInfoButton: LcwImageView get() = ivSupplierInfo
    val continueShoppingButton: LcwButtonPrimary get() = btNoProduct
    val seeAllText: LcwTextView get() = tvSeeAll
    val productCountText: LcwTextView get() = tvTotalCount
    val visibleCountText: LcwTextView get() = tvShowedCount
    val searchTitleText: LcwTextView get() = tvSearchBar
    val slashText: LcwTextView get() = tvSlash
    val filterText: LcwTextView get() = tvFilterAndSort
    val noProductText: LcwTextView get() = tvNoProduct
    val supplierBrandTitleText: LcwTextView get() = tvSupplierBrandTitle
    val brandNameText: LcwTextView get() = tvSupplierBrand
    val brandFirstCharText: LcwTextView get() = tvSupplierBrandLogo

    /** The shimmer that stands in for the list while its first page loads. */
    val loadingView: ShimmerFrameLayout get() = shimmerFrame

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentProductListBinding = ProductListBindingFunction(view)
    }
}
