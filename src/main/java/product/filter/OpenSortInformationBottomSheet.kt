package product.filter

/**
 * Event that opens the sort information sheet for the given sortingInfoUrl.
 */
data class OpenSortInformationBottomSheet(val sortingInfoUrl: String) : FilterEvent()
