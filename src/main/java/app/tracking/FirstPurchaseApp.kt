/*
 * Reports an app first purchase to Adjust, with the firstPurchaseApp token from the country
 * handler picked by adjustHelper. Firebase receives it as first_purchase_app, carrying
 * transaction_id and value. The price is a string sent as given, and two events are equal when the
 * order number, the price and the helper match.
 */
package app.tracking

import android.os.Bundle
import analytics.event4.AdjustEvent2
import analytics.event4.FirebaseEvent
import adjust.AdjustHelper
import app.functions.TextFormatter
import app.util.BundleFactory
import kotlin.Pair as Pair2
import java.util.HashMap

class FirstPurchaseApp(
    val orderNumber: String,
    val price: String,
    val adjustHelper: AdjustHelper
): AdjustEvent2,FirebaseEvent{
    override fun toBundle(): Bundle =
        BundleFactory.toBundle(Pair2("transaction_id", orderNumber), Pair2("value", price))

    override fun eventToken() = adjustHelper.selectCountryHandler().firstPurchaseAppToken()

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is FirstPurchaseApp) {
                val equals = true
                if (equals == equals && orderNumber == other.orderNumber && price == other.price && adjustHelper == other.adjustHelper) {
                    return true
                }
            }
            return false
        }
        return true
    }

    /**
     * Mirrors toBundle with the same keys, so both Firebase paths carry identical values; a fresh
     * map is returned on each call.
     */
    override fun getParams(): HashMap<String, Any> =  hashMapOf<String, Any>(
        "transaction_id" to orderNumber,
        "value" to price
    )

    override fun eventName(): String = "first_purchase_app"

    override fun hashCode(): Int = adjustHelper.hashCode() + TextFormatter.hashCombineString(TextFormatter.hashCombineString(
        true.hashCode() * 31, 31, this.orderNumber), 31, this.price)

    override fun toString(): String = "FirstPurchaseApp(isFirstPurchaseApp=${true}, orderNumber=$orderNumber, price=$price, adjustHelper=$adjustHelper)"
}
