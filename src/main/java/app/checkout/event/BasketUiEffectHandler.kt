/*
 * Turns each CheckoutAction into one UI side effect on the BasketFragment it wraps: a navigation
 * call through the fragment's appNavigator, a dialog or bottom sheet, or a direct change to views
 * in the fragment's binding. Dialog and tooltip callbacks send BasketEvent values back through
 * fragment.cartActionHandler, so user choices in those windows re-enter the basket's event flow.
 * No state is kept here; every branch reads the navigator, binding, adapters and managers from the
 * fragment at the moment the event is handled. Several branches use requireContext,
 * requireActivity and viewLifecycleOwner, so handle should only be called while the fragment is
 * attached and its view exists.
 */
package app.checkout.event

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.checkout.basket.ProductCardViewHolder
import pelsabex.PelsaBexBottomSheetFragment
import taltatia.PelsaBexResultFragment
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.navigation.ScreenDestination
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.belrator.android.R
import app.checkout2.CouponBottomSheetFragment
import dimension.toPixels
import ui.error.GeneralErrorDialogFragment
import giftbox.GiftBoxWarningDialog
import html.fromHtml
import kotlinx.coroutines.launch
import app.stock.BasketNoStockDialogFragment
import lottie.listener.ButtonOrientation
import lottie.listener.PopupDialogFragment
import quicklook.QuickLookFragment
import textstyle.setHtml
import tooltip.TooltipPosition
import tooltip.showTooltip
import viewanimation.collapse
import viewanimation.expand

/**
 * Holds only the fragment reference and reads collaborators from it on each call instead of
 * caching them.
 */
class BasketUiEffectHandler(private val fragment: BasketFragment) {

    fun handle(event: CheckoutAction) {
        // Per-row height shared by the three height branches; it multiplies adapter item counts,
        // and the sum is converted with toPixels before animating.
        val rowHeight = 30
        when (event) {
            is NavigateToQuickLook -> {
                val quickLookFragment =
                    QuickLookFragment.newQuickLookFragmentWithDefaults(
                        event.quickLookUiModel,
                        event.title,
                        event.customItemListName,
                        event.customItemListId
                    )
                // Closing the quick look sends QuickLookClosed carrying the same ui model that
                // opened it.
                quickLookFragment.callback = {
                    fragment.cartActionHandler(BasketEvent.QuickLookClosed(event.quickLookUiModel))
                }
                quickLookFragment.show(
                    fragment.childFragmentManager,
                    "QuickLookFragment"
                )
            }

            NavigateToNoStock -> {
                // The destination goes through b_2.f before reaching popThenNavigate;
                // NavigateToHome below does the same.
                fragment.appNavigator.popThenNavigate(
                    fragment.navController,
                    com.google.android.play.core.appupdate.b_2.f(ScreenDestination.NoStock)
                )
            }
            is ShowCouponsDialog -> {
                // Both coupon outcomes are reported only as UsedCoupon or UnUsedCoupon events; the
                // sheet lives in the child fragment manager, so it belongs to this fragment.
                CouponBottomSheetFragment.newInstance(
                    event.cartType,
                    event.wishListId,
                    event.deliveryMethodId
                ).apply {
                    this.usedCouponCallback = { fragment.cartActionHandler(BasketEvent.UsedCoupon) }
                    this.unusedCouponCallback = { fragment.cartActionHandler(BasketEvent.UnUsedCoupon) }
                }.show(fragment.childFragmentManager, "CouponsBottomSheetDialogTag")
            }

            is ShowViewTopTooltip -> {
                // The tooltip is bound to the view lifecycle owner, and its action sends
                // InfoDialog to the cart handler.
                event.anchorView.showTooltip(
                    viewLifecycleOwner = fragment.viewLifecycleOwner,
                    infoMessage = event.infoMessage,
                    tooltipPosition = TooltipPosition(horizontalOffsetResId = R.dimen.dp_4),
                    tooltipActionType = { fragment.cartActionHandler(BasketEvent.InfoDialog) }
                )
            }

            is NavigateToProductDetail -> {
                fragment.appNavigator.navigateToTopLevel(
                    fragment.navController,
                    ScreenDestination.ProductDetail(event.modelId, event.optionId, false)
                )
            }

            is NavigateToRecommendedProductDetail -> {
                // Builds the same ProductDetail destination as NavigateToProductDetail; only the
                // event type differs.
                fragment.appNavigator.navigateToTopLevel(
                    fragment.navController,
                    ScreenDestination.ProductDetail(event.modelId, event.optionId, false)
                )
            }

            is NavigateToPelsaBex -> {
                // Shown in the parent fragment manager, unlike the coupon sheet, so it is not one
                // of this fragment's child fragments.
                PelsaBexBottomSheetFragment.newInstance(
                    pelsaBexUiModel = event.pelsaBexUiModel
                ).show(fragment.parentFragmentManager, "PelsaBexBottomSheetFragment")
            }

            is NavigateToPelsaBexResult -> {
                PelsaBexResultFragment.newInstance(
                    pelsaBexResult = event.pelsaBexResult
                ).show(fragment.parentFragmentManager, "PelsaBexResultBottomSheetFragment")
            }

            is NavigateToAuthSelection -> {
                // The tab comes from selectedTab.position, isFromBasket is always true here, and
                // isPopCurrent asks the navigator to pop the current screen.
                fragment.appNavigator.navigateToDestination(
                    navController = fragment.navController,
                    destination = ScreenDestination.Auth(
                        tab = event.selectedTab.position,
                        showGuestTab = event.isGuestEnabled,
                        isPelsaBex = event.isPelsaBex,
                        isSetResult = event.isSetResult,
                        isFromBasket = true
                    ),
                    isPopCurrent = true
                )
            }

            MustSelectProductWarning -> {
                // All popup branches pass their PopupDialogArgs under the same "POPUP_DIALOG_ARGS"
                // bundle key and show with the "PopupDialog" tag.
                PopupDialogFragment().apply {
                    arguments = bundleOf(
                        "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                            title = fragment.stringResourceManager.getString(R.string.mustSelectProduct),
                            description = fragment.stringResourceManager.getString(R.string.choseProductDesc),
                            positiveText = fragment.stringResourceManager.getString(R.string.okey),
                            buttonOrientation = ButtonOrientation.VERTICAL,
                            icon = R.drawable.ic_pop_up_black_warning
                        )
                    )
                }.show(fragment.childFragmentManager, "PopupDialog")
            }

            TakeItForMeWarning -> {
                // Unlike the previous warning, this one sets only a description and a positive
                // button, with no title or icon.
                PopupDialogFragment().apply {
                    arguments = bundleOf(
                        "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                            description = fragment.stringResourceManager.getString(R.string.takeItForMeWarningMessage),
                            positiveText = fragment.stringResourceManager.getString(R.string.okey),
                            buttonOrientation = ButtonOrientation.VERTICAL
                        )
                    )
                }.show(fragment.childFragmentManager, "PopupDialog")
            }

            is NavigateToCheckout -> {
                fragment.appNavigator.navigateToTopLevel(
                    fragment.navController,
                    ScreenDestination.Checkout(event.wishListId, event.deliveryMethodId, false)
                )
            }

            is OnInvoiceCollapse -> {
                // findViewHolderForAdapterPosition returns null for rows that are not currently
                // laid out, so only visible rows are reset; the is check below also skips those
                // nulls.
                for (index in 0 until fragment.invoiceAdapter.itemCount) {
                    val itemView: RecyclerView.ViewHolder? =
                        fragment.binding.recyclerViewInvoice.findViewHolderForAdapterPosition(index)

                    if (itemView is ProductCardViewHolder) {
                        val binding = itemView.binding
                        // Resets the expand arrow and zeroes the overlay height on each visible
                        // product card before the summary collapses.
                        binding.invoiceProductAdapterImageViewItemInvoiceProductExpand.rotation = 0f
                        binding.viewItemOverlayInvoiceProduct.apply {
                            // Assigning layoutParams again, instead of only changing height, makes
                            // the view request a new layout.
                            layoutParams = layoutParams.apply {
                                height = 0
                            }
                        }
                    }
                }
                fragment.binding.constraintLayoutOrderSummary.collapse()
            }

            is OnInvoiceExpanded -> {
                // Example: 3 invoice rows and 2 gift box rows give 90 + 60 + 16 = 166 before
                // toPixels; if an adapter is null its part is 0, so the minimum is 16. This reads
                // recyclerViewInvoice.adapter, not the invoiceAdapter field used on collapse.
                val productCount =
                    fragment.binding.recyclerViewInvoice.adapter?.itemCount?.times(rowHeight) ?: 0
                val giftBoxConstraintHeight =
                    fragment.binding.constraintLayoutGiftBoxView.adapter?.itemCount?.times(rowHeight) ?: 0
                val totalHeight = productCount + giftBoxConstraintHeight + 16
                fragment.binding.constraintLayoutOrderSummary.expand(
                    toPx = totalHeight.toPixels(fragment.requireContext())
                )
            }

            is ChangeRecyclerViewHeight -> {
                // Recomputes the same base height as the expand branch.
                val productCount =
                    fragment.binding.recyclerViewInvoice.adapter?.itemCount?.times(rowHeight) ?: 0
                val giftBoxConstraintHeight =
                    fragment.binding.constraintLayoutGiftBoxView.adapter?.itemCount?.times(rowHeight) ?: 0
                val totalHeight = productCount + giftBoxConstraintHeight + 16
                // Animates from the base height to base plus event.height; with a base of 166 and
                // height 40, it goes from 166 to 206, each value converted with toPixels.
                fragment.binding.constraintLayoutOrderSummary.expand(
                    toPx = (totalHeight + event.height).toPixels(fragment.requireContext()),
                    fromPx = totalHeight.toPixels(fragment.requireContext())
                )
            }

            is ClearCouponCodeText -> {
                // The safe call leaves a null text untouched; the field is then made clickable and
                // enabled again.
                fragment.binding.editTextFastCouponCodeText.text?.clear()
                fragment.binding.editTextFastCouponCodeText.isClickable = true
                fragment.binding.editTextFastCouponCodeText.isEnabled = true
            }

            is NavigateUp -> {
                fragment.appNavigator.navigateUp(fragment.navController)
            }

            RefreshCart -> {
                // Launched in the view lifecycle scope, so the refresh is cancelled if the view is
                // destroyed first.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.viewModel.getShoppingCarts()
                }
            }

            is ShowGeneralError -> {
                // The numeric errorCode is passed to the dialog as a string.
                GeneralErrorDialogFragment.newInstance(event.errorMessage, event.errorCode.toString())
                    .show(fragment.childFragmentManager, "GeneralErrorDialogFragment")
            }

            is ShowCouponCodeMessage -> {
                fragment.binding.couponCodeText.visibility = View.VISIBLE
                // Sets the parsed HTML as both text and contentDescription, so accessibility
                // services read the same message.
                fragment.binding.couponMessage.apply {
                    text = event.message.fromHtml()
                    contentDescription = event.message.fromHtml()
                }
            }

            is ShowErrorCouponMessage -> {
                fragment.binding.couponCodeText.visibility = View.VISIBLE
                // The error variant goes through setHtml and, unlike ShowCouponCodeMessage, does
                // not set contentDescription.
                fragment.binding.couponMessage.setHtml(
                    html = event.message.fromHtml()
                )
            }

            is ShowSliderCouponMessage -> {
                SliderDownMessageView.showMessage(fragment.binding.sliderDown, event.message)
            }

            is ShowDeletePromotionDialog -> {
                PopupDialogFragment().apply {
                    arguments = bundleOf(
                        "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                            title = fragment.stringResourceManager.getString(R.string.ensureRemovePromotionItem),
                            negativeText = fragment.stringResourceManager.getString(R.string.giveUp),
                            positiveText = fragment.stringResourceManager.getString(R.string.continueText),
                            buttonOrientation = ButtonOrientation.HORIZONTAL,
                            icon = R.drawable.ic_pop_up_black_warning
                        )
                    )
                }.also {
                    // Cancelling sends CancelDeletePromotion; confirming sends DeleteFromBasket
                    // with the event's product id and cart item. Callbacks are attached with also,
                    // after the arguments are in place.
                    it.onNegativeClick = { fragment.cartActionHandler(BasketEvent.CancelDeletePromotion) }
                    it.onPositiveClick = {
                        fragment.cartActionHandler(
                            BasketEvent.DeleteFromBasket(event.productId, event.shoppingCartItem)
                        )
                    }
                }.show(fragment.childFragmentManager, "PopupDialog")
            }

            is ShowInfoDialog -> {
                PopupDialogFragment().apply {
                    arguments = bundleOf(
                        "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                            description = event.recommendationInfo.text,
                            positiveText = event.infoButton,
                            imageUrl = event.recommendationInfo.iconUrl
                        )
                    )
                }.also {
                    // Both the positive and the close callbacks are empty, so this dialog sends no
                    // basket event.
                    it.onPositiveClick = {}
                }.also {
                    it.onCloseClick = {}
                }.show(fragment.childFragmentManager, "PopupDialog")
            }

            is PaymentReferenceEvent -> {
                val anchorView = fragment.binding.viewPaymentReference
                val successDialogRoot = fragment.binding.includeBasketInfo.constraintLayoutSuccessDialogRoot
                // The anchor view is used only to post; hiding the success dialog root waits until
                // the anchor's queued work has run.
                anchorView.post {
                    successDialogRoot.visibility = View.GONE
                }
            }

            is PersonalizationUpdated -> {
                // The favourite state is read from favoriteManager when the event is handled, not
                // taken from the event.
                fragment.binding.widgetBasketComponent.refreshItem(
                    event.personalizationModel,
                    fragment.favoriteManager.isFavorite(event.productId)
                )
            }

            is ShowGiftBoxWarning -> {
                // Uses the activity's fragment manager, so this dialog is not owned by this
                // fragment.
                GiftBoxWarningDialog.newInstance(event.warningMessage)
                    .show(fragment.requireActivity().supportFragmentManager, "BasketGiftBoxResultDialogFragment")
            }

            is GiftBoxStatusChanged -> {
                // Visibility follows event.isVisible directly: false gives GONE, true gives
                // VISIBLE.
                fragment.binding.includeBasketInfo.constraintLayoutGiftBoxRoot.visibility =
                    if (!event.isVisible) View.GONE else View.VISIBLE
            }

            is NavigateToHome -> {
                fragment.appNavigator.navigateIfDifferent(
                    fragment.navController,
                    com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Home),
                    false
                )
            }

            is RevertPromotionStatusFavorite -> {
                // The favourite boolean is passed as the change payload, which RecyclerView hands
                // to the payload form of onBindViewHolder for a partial rebind.
                fragment.shoppingCartItemAdapter
                    .notifyItemChanged(event.position, fragment.favoriteManager.isFavorite(event.productId))
            }

            is ShowNoStockDialog -> {
                val noStockMessages =
                    BasketNoStockDialogFragment.newInstance(stockMessage = event.shoppingCart.stockMessage)
                // Delete sends DeleteNoStockItems; dismiss sends SetShoppingCarts with a copy of
                // the cart whose noStockItem is null, leaving the event's own cart unchanged.
                noStockMessages.onDeleteClick = {
                    fragment.cartActionHandler.invoke(BasketEvent.DeleteNoStockItems)
                }
                noStockMessages.onDismiss = {
                    fragment.cartActionHandler.invoke(
                        BasketEvent.SetShoppingCarts(event.shoppingCart.copy(noStockItem = null))
                    )
                }
                noStockMessages.show(fragment.childFragmentManager, "BasketNoStockDialogFragment")
            }
        }
    }
}
