/*
 * Event sent by openShareSheet, carrying both URL strings it received.
 */
package collection

data class OpenShareBottomSheetFragment(
    val url: String,
    val encodedUrl: String
) : CollectionListEvent
