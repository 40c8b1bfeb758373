/*
 * Immutable header texts for the sheet: title, input hint and button label.
 */
package app.collection.create

data class CreateCollectionViewState(
        val headerTitle: String,
        val hintText: String?,
        val buttonText: String
)
