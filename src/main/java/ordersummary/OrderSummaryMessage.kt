/*
 * Key and value pair for one order-summary message.
 */
package ordersummary

data class OrderSummaryMessage(
    val key: String,
    val value: String
)
{
    override fun toString(): String {
        return "OrderSummaryMessageUIModel(key=$key, value=$value)"
    }
}
