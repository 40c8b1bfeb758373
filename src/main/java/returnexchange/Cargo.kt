/*
 * A ProductReturnItem that pairs a title with an untyped cargo list.
 */
package returnexchange

data class Cargo(
    val title: String,
    val cargoList: List<*>,
) : ProductReturnItem
