/*
 * A ProductReturnItem that pairs a title with its list of return messages.
 */
package returnexchange

data class ReturnAndChange(
    val title: String,
    val returnMessages: List<*>,
) : ProductReturnItem
