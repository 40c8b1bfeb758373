/*
 * Resolves the sheet's fixed texts once, when it is constructed, from the localized string source.
 */
package app.collection.sheet

import app.locale.LocalizedStrings
import com.belrator.android.R

data class SimplifiedCollectionViewState(
    private val stringResourceManager: LocalizedStrings
) {
    val giveUpText: String = stringResourceManager.getString(R.string.giveUp)
    val addToCollectionText: String = stringResourceManager.getString(R.string.addToCollection)
    val addText: String = stringResourceManager.getString(R.string.add)
}
