/*
 * Turns one-argument callbacks from the basket screen into view-model actions or direct view
 * changes. The callbackId fixed at construction chooses the behaviour. Each branch casts the
 * incoming value to the type that id expects, so every id must be paired with a caller that passes
 * that type. BasketEventCallback builds these instances with fixed ids for the adapters it
 * creates: 1 and 2 for the order summary, 7 and 8 for promotion gifts, and 0 for cart groups.
 */
package app.checkout.event

import android.view.View
import android.widget.ImageView
import app.spinner.SpinnerItem
import com.lcw.feature.checkout.domain.model.basket.BasketUiModel
import com.lcw.feature.checkout.domain.model.basket.PromotionGiftProductsUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.navigation.ScreenDestination
import com.skydoves.balloon.Balloon

class BasketActionCallback(private val fragment: BasketFragment, private val callbackId: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Any id outside 0 to 7 falls to the last branch, which treats the value as a promotion
        // gift product and sends a quick-look action.
        when (callbackId) {
            0 -> {
                (value as ShoppingCartItemUiModel).run {
                    fragment.viewModel.onAction(ProductDetailClick(this))
                }
            }

            1 -> {
                (value as ImageView).run {
                    fragment.viewModel.onAction(OrderSummaryTooltipClick(this))
                }
            }

            2 -> {
                (value as Int).run {
                    fragment.viewModel.onAction(OnQuantityChanged(this))
                }
            }

            3 -> {
                (value as Boolean).run {
                    // The binding is touched only while the fragment is added, not detached and
                    // not being removed. Any exception from the view update is swallowed, so a
                    // late callback cannot crash the screen.
                    if (fragment.isAdded && !fragment.isDetached && !fragment.isRemoving) {
                        try {
                            fragment.binding.clOrderSummary.visibility =
                                if (this) View.GONE else View.VISIBLE
                        } catch (_: Exception) {
                        }
                    }
                }
            }

            4 -> {
                (value as SpinnerItem).run {
                    fragment.viewModel.onAction(OnGiftNoteItemClick(this.text))
                }
            }

            5 -> {
                (value as BasketUiModel).run {
                    fragment.viewModel.onAction(OnRemoveApplyCoupon(this))
                }
            }

            6 -> {
                (value as Balloon.Builder).run {
                    val percentage = 0.3
                    // The balloon width is 30% of the screen width; for example, a 1080 px wide
                    // display gives (1080 * 0.3).toInt() = 324 px.
                    val fixedWidth = (fragment.resources.displayMetrics.widthPixels * percentage).toInt()
                    this.setWidth(fixedWidth)
                    Unit
                }
            }

            7 -> {
                (value as PromotionGiftProductsUiModel).run {
                    // This branch navigates straight to the gift's product detail without going
                    // through the view model. The positional false fills the destination's third
                    // parameter.
                    fragment.navigator.navigate(
                        fragment.analyticsComponent,
                        ScreenDestination.ProductDetail(
                            modelId = this.modelId,
                            optionId = this.optionId,
                            false
                        )
                    )
                }
            }

            else -> {
                (value as PromotionGiftProductsUiModel).run {
                    fragment.viewModel.onAction(
                        OnPromotionQuickLook(
                            brandName = this.brandPropertyDescription,
                            modelId = this.modelId,
                            optionId = this.optionId
                        )
                    )
                }
            }

        }
    }
}
