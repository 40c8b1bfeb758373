/*
 * Creates the parts of a product layer's bottom sheet, one per call and chosen by kind: the
 * product view, a dismiss icon, the description title or the variant picker. Kinds 0 and 2 read
 * layerView.layer as a ProductLayerItem, so a layer of another type makes them throw
 * ClassCastException. The variant picker reports selections through a VariantSelectionHandler of
 * kind ON_VARIANT_SELECTED.
 */
package app.ui2

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dispatch8.DispatchLambda
import app.notification.WishlistUpdateHandler
import app.peltedor.model.ProductLayerItem
import peltedor.productvariant.ProductVariantsLayout
import com.belrator.android.R
import java.util.Locale

class ProductSheetFactory(
    private val context: Context,
    private val layerView: ProductLayerView,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 ->
            ProductView(context, layerView.config, layerView.layer as ProductLayerItem).apply {
                onBuyNowClick = DispatchLambda(19, layerView, this)
                // Wishlist changes from this product view are routed back to the layer view.
                onWishlistUpdate = WishlistUpdateHandler(layerView, 5)
            }

        1 ->
            AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(R.drawable.st_dismiss)
                setOnClickListener(ClickDispatcher(layerView, 1))
            }

        2 ->
            AppCompatTextView(context).apply {
                setTextColor(Color.parseColor("#616161"))
                // Locale.ROOT keeps the uppercasing the same on every device. For example,
                // "indirim" becomes "INDIRIM" rather than the Turkish-locale "İNDİRİM".
                text = (layerView.layer as ProductLayerItem).bottomSheetDescriptionTitle.uppercase(Locale.ROOT)
                includeFontPadding = false
                isSingleLine = true
                setHorizontallyScrolling(false)
                ellipsize = TextUtils.TruncateAt.END
            }

        else ->
            ProductVariantsLayout(
                context,
                layerView.config,
                VariantSelectionHandler(layerView, VariantSelectionHandler.Kind.ON_VARIANT_SELECTED),
            )
    }
}
