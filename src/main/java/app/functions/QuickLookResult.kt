/*
 * An action reporting a quick-look outcome: whether adding to cart succeeded, the chosen size and
 * the latest price text.
 */
package app.functions

data class QuickLookResult(val isAddToCartSuccess: Boolean, val selectedSize: String?, val lastUpdatedPrice: String) : WaitingEvaluationAction {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("OnQuickLookResult(isAddToCartSuccess=")
        sb.append(this.isAddToCartSuccess)
        sb.append(", selectedSize=")
        // A null size is appended as the text "null".
        sb.append(this.selectedSize)
        sb.append(", lastUpdatedPrice=")
        sb.append(this.lastUpdatedPrice)
        sb.append(")")
        return sb.toString()
    }
}
