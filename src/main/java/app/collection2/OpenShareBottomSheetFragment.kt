/*
 * Asks for the share sheet with a collection's plain and encoded link.
 */
package app.collection2

data class OpenShareBottomSheetFragment(val url: String, val encodedUrl: String) : CollectionListNavigation
