/*
 * Order-list event carrying new search text, printed under the OnSearchTextChanged name.
 */
package app.checkout.orderlist

data class SearchTextChanged(
    val searchFilter: String,
) : OrderListEvent {
    override fun toString(): String {
        return "OnSearchTextChanged(searchFilter=" + this.searchFilter + ")"
    }
}
