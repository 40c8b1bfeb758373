/*
 * Filter event requesting a sort information sheet for the given URL.
 */
package product.filter

data class OpenSortInformationBottomSheet(@JvmField val sortingInfoUrl: String) : FilterEvent()
