// Part of the backend stand-in (ApiServer): what the basket's answer (getShoppingCart.json, in
// ProductEndpoints) says of its amounts: each line's prices for its quantity, and the order
// summary of the basket (its products, the shipping, free from a set amount, and the total),
// reckoned from the basket's lines with the rules of data/basket.json.
package server.endpoints

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.put
import server.ApiServer
import server.objectAt

object BasketSummary {

    private fun JsonObject.double(key: String): Double? = (this[key] as? JsonPrimitive)?.doubleOrNull
    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun rules(api: ApiServer) = api.objectAt("basketSummary")

    /** An amount as the shop writes it: "1.299,99 TL". */
    fun money(api: ApiServer, amount: Double): String =
        DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.forLanguageTag("tr-TR"))).format(amount) +
            " " + (rules(api).text("currency") ?: "TL")

    /** A line's prices (AmountInfoDto): one of [option]'s and [quantity] of them, before and after its discount. */
    fun amountInfo(api: ApiServer, option: JsonObject, quantity: Int): JsonObject {
        val amount = option["amountInfoDto"] as? JsonObject ?: JsonObject(emptyMap())
        val price = amount.double("productPriceValue") ?: 0.0
        val discounted = amount.double("discountedPriceValue")
        return buildJsonObject {
            put("productPrice", money(api, price))
            put("productPriceValue", price)
            put("totalProductPrice", money(api, price * quantity))
            put("totalProductPriceValue", price * quantity)
            if (discounted != null) {
                put("discountedPrice", money(api, discounted))
                put("discountedPriceValue", discounted)
                put("totalDiscountedPrice", money(api, discounted * quantity))
                put("totalDiscountedPriceValue", discounted * quantity)
            }
        }
    }

    /**
     * The cart's amounts for lines costing [amounts] in all: the products' sum, the shipping (free
     * from the data's freeShippingFrom on), the discount of the applied [coupon] if any and the
     * total, as the cart's fields and its order summary.
     */
    fun cartAmounts(api: ApiServer, amounts: List<Double>, coupon: JsonObject? = null): Map<String, JsonElement> {
        val rules = rules(api)
        val products = amounts.sum()
        val fee = if (amounts.isEmpty() || products >= (rules.double("freeShippingFrom") ?: 0.0)) 0.0 else rules.double("shippingFee") ?: 0.0
        val discount = minOf(coupon?.double("discount") ?: 0.0, products)
        val total = products - discount + fee
        fun row(title: String?, value: String) = buildJsonObject {
            put("summaryTitle", title.orEmpty())
            put("summaryValue", value)
        }
        val summary = buildJsonObject {
            put("orderSummaryList", buildJsonArray {
                add(row(rules.text("productsTitle"), money(api, products)))
                add(row(rules.text("shippingTitle"), if (fee == 0.0) rules.text("freeShippingText").orEmpty() else money(api, fee)))
                if (coupon != null) add(row(rules.text("couponTitle"), "-" + money(api, discount)))
                add(row(rules.text("totalTitle"), money(api, total)))
            })
            put("orderSummaryMessages", JsonArray(emptyList()))
            put("purchaseAmountTitle", rules.text("totalTitle").orEmpty())
            put("purchaseAmountValue", money(api, total))
        }
        return mapOf(
            "netAmount" to JsonPrimitive(products),
            "netAmountStr" to JsonPrimitive(money(api, products)),
            "grandTotal" to JsonPrimitive(total),
            "grandTotalStr" to JsonPrimitive(money(api, total)),
            "orderSummary" to summary,
        )
    }
}
