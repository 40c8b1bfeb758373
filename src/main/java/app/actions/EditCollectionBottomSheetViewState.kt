/*
 * Resolves six localized labels once, when the state is constructed, and stores them as plain
 * strings. Later changes in what LocalizedStrings returns are not seen until a new state is built.
 */
package app.actions

import app.locale.LocalizedStrings
import com.belrator.android.R

/**
 * ViewState data class.
 */
data class EditCollectionBottomSheetViewState(
    val stringResourceManager: LocalizedStrings
) {
    val editLabel: String = stringResourceManager.getString(R.string.edit)
    val addNewProductLabel: String = stringResourceManager.getString(R.string.addNewProduct)
    val shareLabel: String = stringResourceManager.getString(R.string.share)
    val editCollectionNameLabel: String = stringResourceManager.getString(R.string.editCollectionName)
    val deleteLabel: String = stringResourceManager.getString(R.string.delete)
    val moveProductAnotherCollectionLabel: String =
        stringResourceManager.getString(R.string.moveProductAnotherCollection)
}
