/*
 * Represents the Facebook purchase event with the fixed name fb_mobile_purchase. toBundle turns
 * each cart entry into a Gson JSON string of its whitespace-free model code and quantity. It then
 * bundles that list with the content type and the order number. equals and hashCode cover all four
 * constructor values.
 */
package app.tracking

import android.os.Bundle
import analytics.event4.FacebookEvent
import app.capi.FacebookContent
import app.util.BundleFactory
import app.functions.TextFormatter
import app.builder.BuilderFinisher
import com.google.gson.Gson
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import kotlin.Pair as Pair2

class FacebookPurchased(
    val contentList: ArrayList<ShoppingCartItemUiModel?>,
    val price: Double?,
    val orderNumber: String,
    val currencyCode: String
) : FacebookEvent {

    override fun toBundle(): Bundle {
        val contentTypePair = Pair2("fb_content_type", "product_group")
        val listOf = ArrayList<String>()
        // A null entry still adds an element, built from FacebookContent(null, null), so the
        // content list has one element per entry.
        for (model in contentList) {
            val gson = Gson()
            val modelCode = model?.modelCode
            val s = if (modelCode != null) {
                val builder = StringBuilder()
                // Every whitespace character is dropped, not only spaces: "AB 12\t3" becomes
                // "AB123".
                for (char in modelCode) {
                    if (!char.isWhitespace()) {
                        builder.append(char)
                    }
                }
                builder.toString()
            } else {
                null
            }
            listOf.add(gson.toJson(FacebookContent(s, model?.quantity)))
        }
        // fb_content is the list's toString, e.g. "[{..}, {..}]", and an empty list gives "[]".
        // event_id is the orderNumber. Price and currency are not in the bundle; they are exposed
        // through amount() and currencyCode().
        val pairs =
            arrayOf(contentTypePair, Pair2("fb_content", listOf.toString()), Pair2("event_id", orderNumber))
        return BundleFactory.toBundle(*pairs)
    }

    override fun eventName(): String = "fb_mobile_purchase"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacebookPurchased) return false
        if (contentList != other.contentList) return false
        if (price != other.price) return false
        if (orderNumber != other.orderNumber) return false
        if (currencyCode != other.currencyCode) return false
        return true
    }

    /**
     * Folds in the list, the price (0 when null), the order number and the currency, in that
     * order.
     */
    override fun hashCode(): Int {
        val result = this.contentList.hashCode() * 31
        val priceValue = this.price
        val combined = TextFormatter.hashCombineString((result + (priceValue?.hashCode() ?: 0)) * 31, 31, this.orderNumber)
        return this.currencyCode.hashCode() + combined
    }

    override fun currencyCode(): String = currencyCode
    override fun amount(): Double? = price

    override fun toString(): String {
        val sb = StringBuilder("FacebookPurchased(contentList=")
        sb.append(this.contentList)
        sb.append(", price=")
        sb.append(this.price)
        sb.append(", orderNumber=")
        return BuilderFinisher.finish(sb, this.orderNumber, ", currencyCode=", this.currencyCode, ")")
    }
}
