package app.home.ui

import android.widget.ImageView
import app.home.component.ComponentKind
import com.lcw.feature.precheckout.domain.model.home.BannerItemPinUiModel
import com.lcw.feature.precheckout.domain.model.home.ButtonUiModel
import com.lcw.feature.precheckout.domain.model.home.ItemUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/** What the home page's component holders report: item, product box, button and banner pin taps. */
interface HomeComponentListener {
    fun onItemClick(item: ItemUiModel, itemType: ItemType, i: Int, componentType: ComponentKind)

    /** A banner's item tap, under the name the five-banner holder's click reports it by. */
    fun onBannerClick(item: ItemUiModel, itemType: ItemType, i: Int, componentType: ComponentKind) =
        onItemClick(item, itemType, i, componentType)

    fun onProductBoxClick(product: ProductBoxUiModel)

    fun onButtonClick(model: ButtonUiModel)

    fun onReset()

    /** A banner pin tapped, at x and y as fractions of the screen, with the pin's view. */
    fun onBannerPinMoved(item: BannerItemPinUiModel, x: Float, y: Float, targetView: ImageView)

    /** The banner pin tap under the name the pin's click action reports it by. */
    fun onPinClick(item: BannerItemPinUiModel, x: Float, y: Float, targetView: ImageView) =
        onBannerPinMoved(item, x, y, targetView)
}
