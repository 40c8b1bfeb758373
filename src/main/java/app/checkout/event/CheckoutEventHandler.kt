/*
 * Turns a two-argument callback from the basket screen into one checkout event on the screen's
 * view model, with eventType fixed at construction choosing which event is sent and how first and
 * second are cast. Each cast is unchecked, so arguments of the wrong type throw ClassCastException
 * instead of being ignored.
 */
package app.checkout.event

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import com.lcw.feature.checkout.domain.model.basket.BasketUiModel
import com.lcw.feature.checkout.domain.model.basket.PromotionGiftProductsUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.presentation.pelsabex.result.data.PelsaBexWishListData
import app.text.layout.BundleExtras

class CheckoutEventHandler(
    val screen: BasketFragment,
    val eventType: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(first: Any?, second: Any?) {
        when (eventType) {
            // Here second carries the Int and first the promotion model, whose optionId and
            // modelId fill the remaining fields.
            0 -> screen.viewModel.onEvent(
                OnFavoritePromotion(
                    second as Int,
                    (first as PromotionGiftProductsUiModel).optionId,
                    first.modelId,
                ),
            )

            1 -> screen.viewModel.onEvent(OnReturnableInfoClick(view = first as ImageView, infoMessage = second as String))

            2 -> screen.viewModel.onEvent(OnFavoriteClick(cartItem = first as ShoppingCartItemUiModel, favResult = second as () -> Unit))

            // Bundle.getBoolean yields false when the key is absent, so a result without it
            // reports an unsuccessful sign-in.
            3 -> screen.viewModel.onEvent(OnSignInSuccess((second as Bundle).getBoolean("KEY_SIGN_IN_SUCCESS")))

            4 -> screen.viewModel.onEvent(
                OnGiftBoxItemClick(
                    productId = first as Long,
                    productMediaPath = second as String,
                ),
            )

            5 -> with((second as Bundle)) {
                val data = when {
                    // On API 33 and above the lookup goes through BundleExtras; the safe cast
                    // turns any other type into null, and a null result sends no event.
                    Build.VERSION.SDK_INT >= 33 -> BundleExtras.getPelsaBexWishList(second) as? PelsaBexWishListData
                    else -> getParcelable<Parcelable?>("KEY_SELECTED_WISH_LIST_DATA") as? PelsaBexWishListData
                }
                data?.let { screen.viewModel.onEvent(CreatePelsaBexShareLink(it)) }
            }

            else -> {
                // The coupon field is filled before the event is sent, with second doubling as the
                // applied code.
                screen.binding.couponCodeInput.setText(second as String)
                screen.viewModel.onEvent(OnSuccessApplyCoupon(uiModel = first as BasketUiModel, code = second))
            }
        }
    }
}
