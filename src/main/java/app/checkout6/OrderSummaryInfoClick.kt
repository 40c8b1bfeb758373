/*
 * An event that carries a url for an order summary info click. Its toString labels it
 * OnOrderSummaryInfoClick rather than using the class name.
 */
package app.checkout6

class OrderSummaryInfoClick(val url: String): UiEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderSummaryInfoClick) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "OnOrderSummaryInfoClick(url=$url)"
}
