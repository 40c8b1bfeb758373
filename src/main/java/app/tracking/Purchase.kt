/*
 * Describes a completed purchase for Firebase, Adjust, a source-tracking channel and Insider.
 * products() converts the cart items into Insider products along with the order totals. getParams
 * flattens the order into string values plus a JSON array of item contents. toBundle returns a
 * bundle built once by a lazy initializer from TaskInvoker, revenue reports value with currency,
 * and the Adjust token comes from the country handler chosen by adjustHelper.
 */
package app.tracking

import android.os.Bundle
import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import adjust.AdjustHelper
import app.checkout.model.AdjustAgreementContent
import app.media.decode.TaskInvoker
import app.functions.TextFormatter
import app.util.BundleFactory
import app.util8.removeSpaces
import app.util.toInsiderProducts
import com.pelteno.insider.InsiderProduct
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import kotlin.Pair as Pair2
import java.util.ArrayList
import java.util.HashMap

class Purchase(
    val transactionId: String?,
    val coupons: List<*>?,
    val items: List<ShoppingCartItemUiModel>?,
    val shipping: Double,
    val value: Double,
    val paymentType: String?,
    val deliveryType: String,
    val adjustHelper: AdjustHelper,
    val currency: String,
    val grandTotalValue: Double,
    val totalDiscountValue: Double,
    val shoppingItemCount: Int
) : FirebaseEvent, AdjustEvent2, FirebaseEventSource {

    /**
     * Null items give an empty list, and null coupons are passed as an empty list; the totals and
     * the item count are passed through unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun products(): List<InsiderProduct> =
        if (items != null) items.toInsiderProducts(
            currency,
            value,
            grandTotalValue,
            totalDiscountValue,
            shoppingItemCount,
            (coupons ?: ArrayList<Any>()) as List<String>
        ) else emptyList()

    /**
     * The bundle is built on the first toBundle() call and that same instance is returned
     * afterwards.
     */
    @Suppress("UNCHECKED_CAST")
    val bundleLazy: Lazy<Bundle> = lazy(TaskInvoker(this, 29)) as Lazy<Bundle>

    /**
     * Every call returns the same Bundle instance, so changes a caller makes to it show up in
     * later calls.
     */
    override fun toBundle(): Bundle = bundleLazy.value

    override fun eventToken() = adjustHelper.selectCountryHandler().purchaseToken()

    /**
     * transactionId may be null, in which case the map holds a null value under
     * order_number_param.
     */
    override fun sourceParams() = mapOf("order_number_param" to transactionId)
    override fun sourceName() = "itemPurchased"
    override fun eventName() = "purchase"
    /**
     * Revenue uses value, not grandTotalValue.
     */
    override fun revenue() = Pair2(value, currency)

    /**
     * Every entry is a string: a null transactionId or null coupons become "null" through
     * toString, coupons ["A", "B"] become "[A, B]" and a shipping of 9.5 becomes "9.5".
     */
    override fun getParams(): HashMap<String, Any> {
        val myHashMap = HashMap<String, Any>()
        myHashMap["transaction_id"] = transactionId.toString()
        myHashMap["coupon"] = coupons.toString()
        myHashMap["shipping"] = shipping.toString()
        myHashMap["value"] = value.toString()
        myHashMap["currency"] = currency

        // Each item's price is its amountInfoUiModel amount when that is above zero, else its own
        // price: an amount of 39.9 gives 39.9, and an amount of 0.0 with a price of 49.9 gives
        // 49.9. Null items yield an empty list, encoded as "[]".
        val myContent = items?.map {
            val modelCode = it.modelCode.removeSpaces()
            AdjustAgreementContent(
                modelCode,
                contentType = it.productGroup,
                contentName = it.title,
                contentCategory = it.categoryName,
                quantity = it.quantity,
                price = it.amountInfoUiModel.amount.takeIf { amount -> amount > 0.0 }
                    ?: it.price
            )
        } ?: emptyList()

        // The list is written with kotlinx Json.Default as a JSON array of AdjustAgreementContent
        // objects, stored under contents.
        myHashMap["contents"] = Json.Default.encodeToString(
            ListSerializer(AdjustAgreementContent.serializer()),
            myContent,
        )

        return myHashMap
    }

    /**
     * Compares all twelve constructor values; the three totals use compareTo rather than ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Purchase) return false
        return transactionId == other.transactionId
                && coupons == other.coupons
                && items == other.items
                && shipping.equals(other.shipping)
                && value.compareTo(other.value) == 0
                && paymentType == other.paymentType
                && deliveryType == other.deliveryType
                && adjustHelper == other.adjustHelper
                && currency == other.currency
                && grandTotalValue.compareTo(other.grandTotalValue) == 0
                && totalDiscountValue.compareTo(other.totalDiscountValue) == 0
                && shoppingItemCount == other.shoppingItemCount
    }

    /**
     * A null transactionId, coupons, items or paymentType contributes 0; all twelve fields feed
     * the hash.
     */
    override fun hashCode(): Int {
        var result = (this.transactionId?.hashCode() ?: 0) * 31
        result = (result + (this.coupons?.hashCode() ?: 0)) * 31
        result = (result + (this.items?.hashCode() ?: 0)) * 31
        result = TextFormatter.hashCombineDouble((shipping.hashCode() + result) * 31, 31, value)
        result = TextFormatter.hashCombineString((result + (this.paymentType?.hashCode() ?: 0)) * 31, 961, this.deliveryType)
        result = TextFormatter.hashCombineDouble(
            TextFormatter.hashCombineDouble(
                TextFormatter.hashCombineString((adjustHelper.hashCode() + result) * 31, 31, this.currency),
                31,
                grandTotalValue
            ),
            31,
            totalDiscountValue
        )
        return shoppingItemCount.hashCode() + result
    }

    override fun toString(): String {
        return "Purchase(transactionId=" + this.transactionId + ", coupons=" + this.coupons + ", items=" + this.items + ", shipping=" + this.shipping + ", value=" + this.value + ", paymentType=" + this.paymentType + ", deliveryType=" + this.deliveryType + ", isRegisterCard=null" + ", adjustHelper=" + this.adjustHelper + ", currency=" + this.currency + ", grandTotalValue=" + this.grandTotalValue + ", totalDiscountValue=" + this.totalDiscountValue + ", shoppingItemCount=" + this.shoppingItemCount + ")"
    }
}
