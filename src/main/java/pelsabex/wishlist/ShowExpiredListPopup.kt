/*
 * One-off UI event carrying the optional title and info texts for the expired list popup.
 */
package pelsabex.wishlist

data class ShowExpiredListPopup(
    val expireTitleText: String?,
    val expireInfoText: String?,
) : UiEvent
