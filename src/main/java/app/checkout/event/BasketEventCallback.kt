/*
 * Maps zero-argument basket callbacks, chosen by callbackId, to view-model actions, to coupon
 * input validation or to building the basket's adapters. Action branches return whatever onAction
 * returns. Ids 14, 17 and 18, and any id without a branch, return a newly built adapter on every
 * call, so callers must cast the result. The adapter branches wire in BasketActionCallback,
 * CheckoutEventHandler and further BasketEventCallback instances by fixed ids, which ties this
 * file's numbering to theirs.
 */
package app.checkout.event

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.editor.MultiActionHandler
import app.checkout.basket.CartGroupAdapter
import app.checkout.basket.GiftBoxAdapter
import app.checkout.basket.OrderSummaryAdapter
import app.checkout.basket.PromotionGiftAdapter
import androidx.fragment.app.setFragmentResultListener
import extensions.hideKeyboard
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.belrator.android.R

class BasketEventCallback(private val fragment: BasketFragment, private val callbackId: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Ids without a branch, negatives included, build a new CartGroupAdapter. In it, product
        // clicks use BasketActionCallback id 0 and comment focus uses this class's id 0.
        return when (callbackId) {
            0 -> fragment.viewModel.onAction(OnCommentFocusChanged)
            1 -> fragment.viewModel.onAction(OnPhoneVerification)
            2 -> fragment.viewModel.onAction(RetrySyncAll)
            3 -> {
                fragment.binding.couponCodeInput.hideKeyboard()
                fragment.viewModel.onAction(UpdatePromotionEvent)
            }
            4 -> fragment.viewModel.onAction(PromotionGiftOutOfStockClick)
            5 -> {
                // isPendingRefresh keeps the BUY_FOR_ME_RESULT listener from being registered more
                // than once when this branch runs repeatedly. The navigation action is still
                // dispatched on every call.
                if (!fragment.isPendingRefresh) {
                    fragment.isPendingRefresh = true
                    fragment.setFragmentResultListener("BUY_FOR_ME_RESULT", CheckoutEventHandler(fragment, 5))
                }
                fragment.viewModel.onAction(OnNavigateIdeaSummary)
            }

            6 -> {
                // When the current basket state has no promotion product, the action carries
                // productId -1 and a default ShoppingCartItemUiModel instead of null.
                fragment.viewModel.onAction(
                    OnPromotionGiftProductDeleteClick(
                        fragment.viewModel.basketStateFlow.value.promotionProduct?.productId ?: -1,
                        fragment.viewModel.basketStateFlow.value.promotionProduct ?: ShoppingCartItemUiModel()
                    )
                )
            }

            // Ids 7, 8 and 13 dispatch the same payment action, and ids 15 and 16 both dispatch
            // OutfitSkuSelectedEvent.
            7 -> fragment.viewModel.onAction(OnCompletePayment)
            8 -> fragment.viewModel.onAction(OnCompletePayment)
            9 -> {
                val couponCode = fragment.binding.couponCodeInput.text.toString()
                // Only an empty string is rejected. In that case no action is sent, and the error
                // view shows the empty-campaign message in red. Whitespace such as " " is not
                // empty and is passed on as the coupon code.
                if (couponCode.isEmpty()) {
                    fragment.binding.couponErrorView.visibility = View.VISIBLE
                    with(fragment.binding.couponErrorText) {
                        text = fragment.stringResourceManager.getString(R.string.emptyCampaingMessage)
                        contentDescription = fragment.stringResourceManager
                            .getString(R.string.emptyCampaingMessage)
                        setTextColor(fragment.requireContext().getColor(R.color.lcwNewRed))
                    }
                } else {
                    fragment.viewModel.onAction(OnApplyCouponCodeClick(couponCode))
                }
            }

            10 -> fragment.viewModel.onAction(ViewEventFlow)
            11 -> fragment.viewModel.onAction(OnLcwCardClick)
            12 -> fragment.viewModel.onAction(OnRetryCartClick)
            13 -> fragment.viewModel.onAction(OnCompletePayment)
            // Tooltip clicks go to BasketActionCallback id 1 and quantity changes to id 2. The
            // no-argument lambda runs this class's id 1, which dispatches phone verification.
            14 -> OrderSummaryAdapter(
                BasketActionCallback(fragment, 1),
                BasketActionCallback(fragment, 2),
                { BasketEventCallback(fragment, 1)() }
            )
            15 -> fragment.viewModel.onAction(OutfitSkuSelectedEvent)
            16 -> fragment.viewModel.onAction(OutfitSkuSelectedEvent)
            // Gift clicks open product detail through action id 7 and quick look through action id
            // 8.
            17 -> PromotionGiftAdapter(
                fragment.stringResourceManager,
                fragment.favoriteManager,
                BasketActionCallback(fragment, 7),
                BasketActionCallback(fragment, 8),
                // The adapter never calls its link callback.
                null
            )
            18 -> GiftBoxAdapter(CheckoutEventHandler(fragment, 4))
            else -> CartGroupAdapter(
                BasketItemActionHandler(fragment),
                MultiActionHandler(fragment, 5),
                CartGroupCallback(fragment),
                CheckoutEventHandler(fragment, 1),
                BasketActionCallback(fragment, 0),
                CheckoutEventHandler(fragment, 2),
                BasketEventCallback(fragment, 0),
                fragment.stringResourceManager,
                fragment.favoriteManager,
                fragment.lifecycleScope
            )
        }
    }

}
