/*
 * Builds a FragmentProductListBinding from an inflated product-list root view by looking up each
 * child view by ID and casting it to its widget type. A missing view fails fast with a
 * NullPointerException. A view of the wrong type fails with a ClassCastException. Views under the
 * shimmer placeholder are searched only inside clShimmer, and they are wrapped in a
 * ConstraintTextBinding. All found views are then passed positionally to the binding's
 * constructor, so the argument order there must match its parameters exactly.
 */
package productlist

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import app.view.binding.ConstraintTextBinding
import views.ViewLookup
import com.facebook.shimmer.ShimmerFrameLayout
import com.lcw.feature.precheckout.presentation.databinding.FragmentProductListBinding
import com.lcw.feature.precheckout.presentation.productlist.component.LcwHeaderOutfitView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwAppBarLayout
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

/**
 * Stateless, so a single shared instance serves as the View-to-binding function; each call does a
 * fresh lookup on the view it is given.
 */
public object ProductListBindingFunction : Function1<View, FragmentProductListBinding> {
  public override operator fun invoke(p0: View): FragmentProductListBinding {
    // The result is discarded, but the call still requires that the view exists and is an
    // LcwAppBarLayout, so a layout without it throws here.
    requireView(p0, R.id.appBarLayout) as LcwAppBarLayout
    val btNoProduct = requireView(p0, R.id.btNoProduct) as LcwButtonPrimary
    val clFilterSortView = requireView(p0, R.id.clFilterSortView) as LcwConstraintLayout
    val clGoToTop = requireView(p0, R.id.clGoToTop) as LcwConstraintLayout
    val clNoProduct = requireView(p0, R.id.clNoProduct) as LcwConstraintLayout
    val clProduct = requireView(p0, R.id.clProduct) as LcwConstraintLayout
    val clSearchHeader = requireView(p0, R.id.clSearchHeader) as LcwConstraintLayout
    val clShimmer: View = requireView(p0, R.id.clShimmer)
        // These lookups start from clShimmer rather than the root, so these IDs must sit inside
        // the shimmer subtree; a match elsewhere in the layout does not count.
        requireView(clShimmer, R.id.clFilterShimmer) as LcwConstraintLayout
        requireView(clShimmer, R.id.ivDoubleViewShimmer) as LcwImageView
        requireView(clShimmer, R.id.ivGalleryViewShimmer) as LcwImageView
        requireView(clShimmer, R.id.ivOneViewShimmer) as LcwImageView
        requireView(clShimmer, R.id.llFilterShimmer) as LinearLayout
        requireView(clShimmer, R.id.llProductShimmer1) as LcwLinearLayout
        requireView(clShimmer, R.id.llProductShimmer2) as LcwLinearLayout
        requireView(clShimmer, R.id.llProductShimmer3) as LcwLinearLayout
        val tvFilterShimmer = requireView(clShimmer, R.id.tvFilterShimmer) as LcwTextView
        val tvSeeAllShimmer = requireView(clShimmer, R.id.tvSeeAllShimmer) as LcwTextView
        // clShimmer is found as a plain View and cast here, so the shimmer root must be an
        // LcwConstraintLayout or a ClassCastException is thrown after all its children were
        // already found.
        val constraintTextBinding: ConstraintTextBinding = ConstraintTextBinding(
                clShimmer as LcwConstraintLayout, tvFilterShimmer, tvSeeAllShimmer, 5)
    requireView(p0, R.id.cvProductCount) as LcwCardView
    val gQuickFilter = requireView(p0, R.id.gQuickFilter) as Group
    val hvProductList = requireView(p0, R.id.hvProductList) as HeaderComponentView
    val ivDoubleView = requireView(p0, R.id.ivDoubleView) as LcwImageView
    val ivGalleryView = requireView(p0, R.id.ivGalleryView) as LcwImageView
    val ivGoToTop = requireView(p0, R.id.ivGoToTop) as LcwImageView
    requireView(p0, R.id.ivNoProduct) as LcwImageView
    val ivSearchBack = requireView(p0, R.id.ivSearchBack) as LcwImageView
    val ivSpecialView = requireView(p0, R.id.ivSpecialView) as LcwImageView
    val ivSupplierInfo = requireView(p0, R.id.ivSupplierInfo) as LcwImageView
    val outfitLayout = requireView(p0, R.id.outfitLayout) as LcwHeaderOutfitView
    val rvProductList = requireView(p0, R.id.rvProductList) as LcwRecyclerView
    val rvQuickFilter = requireView(p0, R.id.rvQuickFilter) as LcwRecyclerView
    val shimmerFrame = requireView(p0, R.id.shimmerFrame) as ShimmerFrameLayout
    val supplierBrandLayout = requireView(p0, R.id.supplierBrandLayout) as LcwConstraintLayout
    requireView(p0, R.id.supplierBrandLogoLayout) as LcwCardView
    requireView(p0, R.id.supplierBrandTextLayout) as LcwConstraintLayout
    val tvFilterAndSort = requireView(p0, R.id.tvFilterAndSort) as LcwTextView
    val tvFilterCount = requireView(p0, R.id.tvFilterCount) as LcwTextView
    val tvNoProduct = requireView(p0, R.id.tvNoProduct) as LcwTextView
    val tvSearchBar = requireView(p0, R.id.tvSearchBar) as LcwTextView
    val tvSeeAll = requireView(p0, R.id.tvSeeAll) as LcwTextView
    val tvShowedCount = requireView(p0, R.id.tvShowedCount) as LcwTextView
    val tvSlash = requireView(p0, R.id.tvSlash) as LcwTextView
    val tvSupplierBrand = requireView(p0, R.id.tvSupplierBrand) as LcwTextView
    val tvSupplierBrandLogo = requireView(p0, R.id.tvSupplierBrandLogo) as LcwTextView
    val tvSupplierBrandTitle = requireView(p0, R.id.tvSupplierBrandTitle) as LcwTextView
    val tvTotalCount = requireView(p0, R.id.tvTotalCount) as LcwTextView
    // The root itself must be an LcwConstraintLayout. Views that are only checked, such as the app
    // bar and product count card, are not passed on.
    return FragmentProductListBinding(p0 as LcwConstraintLayout,
            btNoProduct, clFilterSortView, clGoToTop, clNoProduct,
            clProduct, clSearchHeader, constraintTextBinding, gQuickFilter, hvProductList,
            ivDoubleView, ivGalleryView, ivGoToTop, ivSearchBack, ivSpecialView,
            ivSupplierInfo, outfitLayout, rvProductList, rvQuickFilter, shimmerFrame,
            supplierBrandLayout, tvFilterAndSort, tvFilterCount, tvNoProduct, tvSearchBar,
            tvSeeAll, tvShowedCount, tvSlash, tvSupplierBrand, tvSupplierBrandLogo,
            tvSupplierBrandTitle, tvTotalCount)
  }

  /**
   * Returns the found view or throws a NullPointerException whose message is the ID's resource
   * name. getResourceName itself throws Resources.NotFoundException if the ID has no resource
   * name.
   */
  private fun requireView(root: View, id: Int): View =
          ViewLookup.findViewInLayout(id, root)
                  ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
