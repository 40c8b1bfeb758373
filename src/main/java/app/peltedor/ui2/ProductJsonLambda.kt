/*
 * A one-argument callback with two bodies chosen by constructor. The first appends a product's
 * serialized JSON object to an array builder. The second rebuilds an item view's card with an
 * image sized from an aspect value, then loads the stored string into it. The untyped fields are
 * shared by both bodies and cast back per selector, so target and payload only make sense together
 * with the selector.
 */
package app.peltedor.ui2

import android.widget.FrameLayout
import app.adapter3.StoryItemView
import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

class ProductJsonLambda : (Any?) -> Any? {
    val selector: Int
    val target: Any
    val payload: Any?
    val sizeValue: Int

    constructor(product: STRProductItem, reelsGroupView: PeltedorReelsGroupView, i: Int) {
        this.selector = 0
        this.target = product
        this.payload = reelsGroupView
        this.sizeValue = i
    }

    constructor(itemView: StoryItemView, i: Int, str: String) {
        this.selector = 1
        target = itemView
        payload = str
        sizeValue = i
    }


    override fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> {
                val it = p1 as JsonArrayBuilder
                val product = target as STRProductItem
                val peltedorGroupView = payload as PeltedorReelsGroupView
                it.add(buildJsonObject {
                    product.serialize(
                        this,
                        peltedorGroupView.config.language,
                        peltedorGroupView.config.country,
                        sizeValue
                    )
                })
                return Unit
            }

            else -> {
                val num: Float? = p1 as Float?
                val x = target as StoryItemView
                // Clearing the card first keeps repeated calls from stacking children.
                x.cardView().removeAllViews()
                // The width is sizeValue divided by the argument and truncated, while the height
                // stays sizeValue. For example, 300 with 1.5 gives 200 by 300, and a null argument
                // keeps the image square at 300 by 300.
                var value = sizeValue
                if (num != null) {
                    value = (value / num.toFloat()).toInt()
                }
                x.cardView().addView(x.imageView(), FrameLayout.LayoutParams(value, sizeValue))
                // The border is added after the image, so it is drawn over the image in the
                // FrameLayout.
                x.cardView().addView(x.imageBorder(), FrameLayout.LayoutParams(value, sizeValue))
                x.loadImage(payload as String)
                return Unit
            }
        }
    }
}
