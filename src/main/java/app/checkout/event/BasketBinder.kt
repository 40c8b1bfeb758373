/*
 * Builds a FragmentBasketBinding from an already inflated basket layout. It finds each required
 * child view by ID and passes the views by position to the binding constructors. bind searches the
 * root view first, then two included sub-layouts for the gift box note and the promotion gift.
 * From these it builds an OrderConfirmationBinding and an OrderDetailBinding, and nests both, plus
 * a BannerBinding, inside the top-level binding. Every lookup goes through requireView, so a
 * missing ID stops binding with a NullPointerException that names the resource, and a view of the
 * wrong class fails its cast. The object keeps no state, and each call creates fresh bindings from
 * the view tree it is given.
 */
package app.checkout.event

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.text.spans.SpanUtils
import app.view.binding.BannerBinding
import app.view.binding.FragmentBasketBinding
import app.view.binding.OrderConfirmationBinding
import app.view.binding.OrderDetailBinding
import com.lcw.feature.screen.productlist.product.ZentaRoComponentView
import com.lcw.feature.view.spinner.LcwSpinnerView
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwNestedScrollView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwRelativeLayout
import com.lcw.widget.LcwTextInputEditText
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R

/**
 * Holds no field besides bindFunction, so repeated bind calls on different root views share
 * nothing and do not interfere with each other.
 */
object BasketBinder {

    /**
     * Function-typed form of bind for callers that expect a (View) -> FragmentBasketBinding; it
     * adds no caching, so each invocation runs every lookup again.
     */
    val bindFunction: (View) -> FragmentBasketBinding = { rootView ->
        bind(rootView)
    }

    /**
     * Expects rootView to be the inflated basket layout whose root is an LcwConstraintLayout.
     * Lookups run in source order and the first failing one throws out of the call, so no
     * partially filled binding is ever returned.
     */
    fun bind(rootView: View): FragmentBasketBinding {
        // Bind Banner view
        val banner = BannerBinding.bind(requireView<View>(R.id.banner, rootView))

        // Each val kept here is later passed to FragmentBasketBinding by position, so its type
        // argument must match the constructor parameter at that slot.
        val btnApplyCoupon = requireView<LcwButtonPrimary>(R.id.btnApplyCoupon, rootView)
        val btnContinueShopping = requireView<LcwButtonPrimary>(R.id.btnContinueShopping, rootView)
        // The result is discarded, but the call still requires that btnCoupons exists and is an
        // LcwImageView, so the layout cannot drop or retype it without bind failing.
        requireView<LcwImageView>(R.id.btnCoupons, rootView)
        val btnGoToPayment = requireView<LcwButtonPrimary>(R.id.btnGoToPayment, rootView)
        val btnLogin = requireView<LcwButtonSecondary>(R.id.btnLogin, rootView)
        val clBasket = requireView<LcwConstraintLayout>(R.id.clBasket, rootView)
        val clBasketSuggestion = requireView<LcwConstraintLayout>(R.id.clBasketSuggestion, rootView)
        requireView<LcwConstraintLayout>(R.id.clComplete, rootView)
        requireView<ConstraintLayout>(R.id.clCoupon, rootView)
        requireView<LcwConstraintLayout>(R.id.clEmptyBasket, rootView)
        requireView<LcwConstraintLayout>(R.id.clHeader, rootView)
        val clMayOutOfStockMessage = requireView<ConstraintLayout>(R.id.clMayOutOfStockMessage, rootView)
        val clOrderSummary = requireView<LcwConstraintLayout>(R.id.clOrderSummary, rootView)
        val couponClearButton = requireView<LcwImageView>(R.id.couponClearButton, rootView)
        requireView<LcwView>(R.id.divider, rootView)
        requireView<LcwView>(R.id.dividerKDVTop, rootView)
        val etApplyCoupon = requireView<LcwTextInputEditText>(R.id.etApplyCoupon, rootView)
        // Group is the ConstraintLayout helper class rather than an Lcw widget, so this type
        // argument must follow the XML tag if that tag changes.
        val groupOrderSummary = requireView<Group>(R.id.groupOrderSummary, rootView)
        val groupOrderSummaryMessage = requireView<Group>(R.id.groupOrderSummaryMessage, rootView)

        // Bind Order Confirmation
        val giftBoxNoteView = requireView<View>(R.id.ilGiftBoxNote, rootView)
        // Children of the gift box note include are searched under giftBoxNoteView rather than
        // rootView, which scopes shared IDs such as line to that subtree.
        val cbAddGiftNote = requireView<LcwCheckBox>(R.id.cbAddGiftNote, giftBoxNoteView)
        val cbGiftBox = requireView<LcwCheckBox>(R.id.cbGiftBox, giftBoxNoteView)
        // The included root must itself be an LcwConstraintLayout. This cast runs after the two
        // checkbox lookups, so a missing checkbox is reported first, as a NullPointerException.
        val giftBoxNoteRoot = giftBoxNoteView as LcwConstraintLayout
        val clGiftBoxNote = requireView<LcwConstraintLayout>(R.id.clGiftBoxNote, giftBoxNoteView)
        val giftNoteLayout = requireView<LcwConstraintLayout>(R.id.giftNoteLayout, giftBoxNoteView)
        // The same ID is checked again under promotionGiftView and under rootView; each check
        // passes only if its own parent's subtree holds a matching LcwView.
        requireView<LcwView>(R.id.line, giftBoxNoteView)
        val returnReasonEditText = requireView<LcwEditText>(R.id.returnReasonEditText, giftBoxNoteView)
        requireView<LcwRelativeLayout>(R.id.rlGiftNote, giftBoxNoteView)
        val rvGiftBox = requireView<LcwRecyclerView>(R.id.rvGiftBox, giftBoxNoteView)
        val spGiftNote = requireView<LcwSpinnerView>(R.id.spGiftNote, giftBoxNoteView)
        val tvGiftBoxSelectDesc = requireView<LcwTextView>(R.id.tvGiftBoxSelectDesc, giftBoxNoteView)
        val tvGiftBoxSelectInfo = requireView<LcwTextView>(R.id.tvGiftBoxSelectInfo, giftBoxNoteView)
        val tvUnavailableForGiftBoxWarning =
            requireView<LcwTextView>(R.id.tvUnavailableForGiftBoxWarning, giftBoxNoteView)

        // giftBoxNoteRoot fills both the first and the fourth constructor slots. The other
        // arguments follow the constructor's parameter order, and views of equal type, such as the
        // three LcwTextView entries, would still compile if swapped.
        val giftBoxNote = OrderConfirmationBinding(
            giftBoxNoteRoot,
            cbAddGiftNote,
            cbGiftBox,
            giftBoxNoteRoot,
            clGiftBoxNote,
            giftNoteLayout,
            returnReasonEditText,
            rvGiftBox,
            spGiftNote,
            tvGiftBoxSelectDesc,
            tvGiftBoxSelectInfo,
            tvUnavailableForGiftBoxWarning)

        // Bind Order Detail
        val promotionGiftView = requireView<View>(R.id.ilPromotionGiftProduct, rootView)
        // Lookups are now scoped to promotionGiftView, the root of the promotion gift include.
        val clAddedPromotionGift = requireView<LcwConstraintLayout>(R.id.clAddedPromotionGift, promotionGiftView)
        requireView<LcwConstraintLayout>(R.id.clCount, promotionGiftView)
        requireView<LcwConstraintLayout>(R.id.clGiftProductSubLayout, promotionGiftView)
        val ivDelete = requireView<LcwImageView>(R.id.ivDelete, promotionGiftView)
        requireView<LcwImageView>(R.id.ivGiftProductInfo, promotionGiftView)
        requireView<LcwImageView>(R.id.ivNoRefund, promotionGiftView)
        val ivProduct = requireView<LcwImageView>(R.id.ivProduct, promotionGiftView)
        requireView<LcwView>(R.id.line, promotionGiftView)
        requireView<LcwLinearLayout>(R.id.llProductInfo, promotionGiftView)
        // Here the cast comes after nine child lookups, so a missing child is reported before a
        // wrong root type would be.
        val promotionGiftRoot = promotionGiftView as LcwConstraintLayout
        val rvProductList = requireView<LcwRecyclerView>(R.id.rvProductList, promotionGiftView)
        val tvCategoryName = requireView<LcwTextView>(R.id.tvCategoryName, promotionGiftView)
        val tvColor = requireView<LcwTextView>(R.id.tvColor, promotionGiftView)
        requireView<LcwTextView>(R.id.tvFree, promotionGiftView)
        val tvGiftProductInfo = requireView<LcwTextView>(R.id.tvGiftProductInfo, promotionGiftView)
        val tvGiftProductTitle = requireView<LcwTextView>(R.id.tvGiftProductTitle, promotionGiftView)
        val tvNoRefund = requireView<LcwTextView>(R.id.tvNoRefund, promotionGiftView)
        val tvProductTitle = requireView<LcwTextView>(R.id.tvProductTitle, promotionGiftView)
        requireView<LcwTextView>(R.id.tvSeparator, promotionGiftView)
        val tvSize = requireView<LcwTextView>(R.id.tvSize, promotionGiftView)

        // promotionGiftRoot likewise occupies both the first and the fifth slots of
        // OrderDetailBinding.
        val promotionGift = OrderDetailBinding(
            promotionGiftRoot,
            clAddedPromotionGift,
            ivDelete,
            ivProduct,
            promotionGiftRoot,
            rvProductList,
            tvCategoryName,
            tvColor,
            tvGiftProductInfo,
            tvGiftProductTitle,
            tvNoRefund,
            tvProductTitle,
            tvSize)

        // Lookups return to rootView from here. This view and the other discarded ones below are
        // checked for presence and type only, and are not stored in the binding.
        requireView<LcwImageView>(R.id.infoImg, rootView)
        val ivArrow = requireView<LcwImageView>(R.id.ivArrow, rootView)
        val ivClose = requireView<LcwImageView>(R.id.ivClose, rootView)
        requireView<LcwView>(R.id.line, rootView)
        val lineHeader = requireView<LcwView>(R.id.lineHeader, rootView)
        requireView<LcwView>(R.id.lineThree, rootView)
        requireView<LcwView>(R.id.lineTwo, rootView)
        val llApplyCouponErrorMessage = requireView<LcwConstraintLayout>(R.id.llApplyCouponErrorMessage, rootView)
        val llTakeItForMe = requireView<LcwLinearLayout>(R.id.llTakeItForMe, rootView)
        val nsvBasket = requireView<LcwNestedScrollView>(R.id.nsvBasket, rootView)
        val nsvEmptyBasket = requireView<LcwNestedScrollView>(R.id.nsvEmptyBasket, rootView)
        val orderSummaryActiveBackground = requireView<LcwView>(R.id.orderSummaryActiveBackground, rootView)
        val orderSummaryActiveBackgroundOne = requireView<LcwView>(R.id.orderSummaryActiveBackgroundOne, rootView)
        val parentMyCoupons = requireView<LcwConstraintLayout>(R.id.parentMyCoupons, rootView)
        // Two instances of the same class under distinct IDs go to adjacent slots of the same
        // type, so swapping them would compile and silently exchange the views.
        val zentaRoComponent =
            requireView<ZentaRoComponentView>(R.id.zentaRoComponent, rootView)
        val zentaRoComponentEmpty =
            requireView<ZentaRoComponentView>(R.id.zentaRoComponentEmpty, rootView)
        val rvOrderSummary = requireView<LcwRecyclerView>(R.id.rvOrderSummary, rootView)
        val rvOrderSummaryMessage = requireView<LcwRecyclerView>(R.id.rvOrderSummaryMessage, rootView)
        val rvShoppingCartGroup = requireView<LcwRecyclerView>(R.id.rvShoppingCartGroup, rootView)
        val rvSuggestionListOnTheBasket = requireView<LcwRecyclerView>(R.id.rvSuggestionListOnTheBasket, rootView)
        val sliderBasket = requireView<SliderDownMessageView>(R.id.sliderBasket, rootView)
        val summaryDiscountGroup = requireView<Group>(R.id.summaryDiscountGroup, rootView)
        val summaryItemParent = requireView<LcwConstraintLayout>(R.id.summaryItemParent, rootView)
        requireView<LcwView>(R.id.summaryMessageDivider, rootView)
        val tvAmountToPaid = requireView<LcwTextView>(R.id.tvAmountToPaid, rootView)
        val tvApplyCouponMessage = requireView<LcwTextView>(R.id.tvApplyCouponMessage, rootView)
        val tvCouponTitle = requireView<LcwTextView>(R.id.tvCouponTitle, rootView)
        val tvDiscountAmount = requireView<LcwTextView>(R.id.tvDiscountAmount, rootView)
        val tvDiscountLabel = requireView<LcwTextView>(R.id.tvDiscountLabel, rootView)
        val tvEmptyBasketMessage = requireView<LcwTextView>(R.id.tvEmptyBasketMessage, rootView)
        val tvEmptyTitle = requireView<LcwTextView>(R.id.tvEmptyTitle, rootView)
        val tvHeaderTitle = requireView<LcwTextView>(R.id.tvHeaderTitle, rootView)
        val tvMayOutOfStockMessage = requireView<LcwTextView>(R.id.tvMayOutOfStockMessage, rootView)
        val tvMyCoupons = requireView<LcwTextView>(R.id.tvMyCoupons, rootView)
        val tvOrderSummary = requireView<LcwTextView>(R.id.tvOrderSummary, rootView)
        val tvTakeIfForMe = requireView<LcwTextView>(R.id.tvTakeIfForMe, rootView)
        val tvTotalAmount = requireView<LcwTextView>(R.id.tvTotalAmount, rootView)

        // rootView is cast only here, after every lookup has succeeded. A wrong root type
        // therefore surfaces as a ClassCastException only when all required views were found. The
        // trailing comma after tvTotalAmount is allowed by Kotlin and adds no parameter.
        val binding = FragmentBasketBinding(
            rootView as LcwConstraintLayout,
            banner,
            btnApplyCoupon,
            btnContinueShopping,
            btnGoToPayment,
            btnLogin,
            clBasket,
            clBasketSuggestion,
            clMayOutOfStockMessage,
            clOrderSummary,
            couponClearButton,
            etApplyCoupon,
            groupOrderSummary,
            groupOrderSummaryMessage,
            giftBoxNote,
            promotionGift,
            ivArrow,
            ivClose,
            lineHeader,
            llApplyCouponErrorMessage,
            llTakeItForMe,
            nsvBasket,
            nsvEmptyBasket,
            orderSummaryActiveBackground,
            orderSummaryActiveBackgroundOne,
            parentMyCoupons,
            zentaRoComponent,
            zentaRoComponentEmpty,
            rvOrderSummary,
            rvOrderSummaryMessage,
            rvShoppingCartGroup,
            rvSuggestionListOnTheBasket,
            sliderBasket,
            summaryDiscountGroup,
            summaryItemParent,
            tvAmountToPaid,
            tvApplyCouponMessage,
            tvCouponTitle,
            tvDiscountAmount,
            tvDiscountLabel,
            tvEmptyBasketMessage,
            tvEmptyTitle,
            tvHeaderTitle,
            tvMayOutOfStockMessage,
            tvMyCoupons,
            tvOrderSummary,
            tvTakeIfForMe,
            tvTotalAmount,
        )
        // The returned binding holds direct references to the views that were found; BasketBinder
        // keeps none of them.
        return binding
    }

    // Looks up a child of parent and throws when the layout lacks it.
    private inline fun <reified T : View> requireView(viewId: Int, parent: View): T =
        SpanUtils.findViewByIdRecursive(viewId, parent) as T? ?: throw missingView(parent, viewId)

    /**
     * Builds the exception but does not throw it; requireView throws it from the elvis branch.
     * That branch is reached when the lookup yields null, while a view present under another class
     * fails the cast with a ClassCastException instead.
     */
    private fun missingView(parent: View, viewId: Int): NullPointerException {
        // getResourceName returns the full package:type/entry form, so a missing btnLogin produces
        // a message ending in id/btnLogin. It throws Resources.NotFoundException if viewId is not
        // a valid resource ID, and that exception then replaces the NullPointerException.
        val resourceName = parent.resources.getResourceName(viewId)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
