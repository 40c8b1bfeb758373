package productdetail.events

import android.graphics.Paint
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.ViewHolder as g2_2
import app.locale.LocalizedStrings
import com.belrator.android.R
import com.lcw.feature.precheckout.presentation.productdetail.component.infoprice.ProductInfoPriceComponentView
import com.lcw.feature.product.domain.model.productDetail.model.ProductInfoPriceUiModel
import java.util.Locale
import viewbinding.ComponentBinding

/**
 * ViewHolder for product info price component.
 */
class ProductInfoPriceViewHolder(
    val binding: ComponentBinding,
    val productInfoPriceCallback: AmountInfoDtoSerializer,
    val stringResourceManager: LocalizedStrings
) : g2_2(binding.root as ProductInfoPriceComponentView) {

    /**
     * Shows the product's title and its price; a discounted price shows with the price before the
     * discount struck through beside it; its ratings' average and count, once it has ratings,
     * open its comments when tapped.
     */
    fun bind(model: ProductInfoPriceUiModel) = with((itemView as ProductInfoPriceComponentView).binding) {
        tvProductTitle.text = model.productDescription
        tvPrice.text = model.discountPrice.ifEmpty { model.price }
        tvFirstPrice.text = model.price
        tvFirstPrice.paintFlags = tvFirstPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvFirstPrice.isVisible = model.discountPrice.isNotEmpty()
        tvRatingCount.isVisible = !model.isFirstComment
        tvRatingCount.text = stringResourceManager.formatString(
            R.string.wordSpaceWordInParentheses, String.format(Locale.getDefault(), "%.1f", model.starScore), model.totalCommentCount,
        )
        tvRatingCount.setOnClickListener { productInfoPriceCallback.showProduct(model) }
    }
}
