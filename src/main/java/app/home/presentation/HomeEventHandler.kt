/*
 * Turns home list callbacks into actions on the fragment's view model. Product box clicks are the
 * exception: they navigate straight to product detail through the fragment's navigator and
 * analytics component. Pin moves, resets, item clicks and button clicks each become an event
 * object passed to handleAction. An item click sends two actions, a promotion-tracking event and
 * then the click itself.
 */
package app.home.presentation

import android.widget.ImageView
import app.home.component.ComponentKind
import analytics.event8.SelectPromotion
import app.home.ui.HomeComponentListener
import app.home.ui.ItemType
import com.lcw.feature.precheckout.domain.model.home.BannerItemPinUiModel
import com.lcw.feature.precheckout.domain.model.home.ButtonUiModel
import com.lcw.feature.precheckout.domain.model.home.ItemUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.navigation.ScreenDestination

class HomeEventHandler(
    val fragment: HomeTabFragment,
) : HomeComponentListener {
    override fun onProductBoxClick(product: ProductBoxUiModel) {
        // Similar products are always hidden on this route.
        fragment.navigator.navigate(
            fragment.analyticsComponent, ScreenDestination.ProductDetail(
                modelId = product.modelId,
                optionId = product.optionId,
                showSimilarProducts = false,
            )
        )
    }

    override fun onBannerPinMoved(
        item: BannerItemPinUiModel,
        x: Float,
        y: Float,
        targetView: ImageView,
    ) {
        fragment.viewModel.handleAction(ItemPinClick(item, x, y, targetView))
    }

    /**
     * A reset is reported as a click on the ShowCaseItem type.
     */
    override fun onReset() {
        fragment.viewModel.handleAction(ItemClick(ItemType.ShowCaseItem))
    }

    /**
     * i is the zero-based position of the item, so the first item gets creativeSlot 1.
     */
    override fun onItemClick(item: ItemUiModel, itemType: ItemType, i: Int, componentType: ComponentKind) {
        fragment.run {
            viewModel.handleAction(
                TrackEvent(
                    SelectPromotion(
                        promotionName = item.imageSourceURL,
                        creativeName = item.redirectUrl,
                        promotionId = componentType.name,
                        creativeSlot = i + 1
                    )
                )
            )
            // Sent after the tracking event, so the promotion is recorded before the click is
            // handled.
            viewModel.handleAction(ItemModelClick(item, itemType))
        }
    }

    override fun onButtonClick(model: ButtonUiModel) {
        fragment.viewModel.handleAction(ButtonClick(model))
    }
}
