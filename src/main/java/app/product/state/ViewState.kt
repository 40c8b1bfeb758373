/*
 * Image and texts for the title, description, new-photo button and change-selection views, plus
 * strings for a list adapter.
 */
package app.product.state

import app.strings.ListAdapterStrings

data class ViewState(
    val image: String,
    val titleText: String,
    val descriptionText: String,
    val newPhotoButtonText: String,
    val changeSelectionText: String,
    val listAdapterStrings: ListAdapterStrings
)
