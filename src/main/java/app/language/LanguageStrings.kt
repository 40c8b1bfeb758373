package app.language

import com.belrator.android.R

import app.locale.LocalizedStrings

/** The localized texts that a screen's view model reads, by resource id. */
class LanguageStrings(val stringResourceManager: LocalizedStrings) {
    /** The same texts, under the name some view models read them by. */
    val strings: LocalizedStrings
        get() = stringResourceManager

    /**
     * The hint under the collection editing screen's title for [editType] (what to select), empty
     * for a type that has none.
     */
    fun getCollectionLabel(editType: String): String = when (editType) {
        "ADD_PRODUCT_TO_COLLECTION", "CREATE_NEW_COLLECTION" -> stringResourceManager.getString(R.string.selectProductsToAdd)
        "MOVE_PRODUCT_ANOTHER_COLLECTION" -> stringResourceManager.getString(R.string.selectProductsToMove)
        "REMOVE_PRODUCT_TO_COLLECTION" -> stringResourceManager.getString(R.string.selectProductsToRemove)
        else -> ""
    }

    /** The photo search screen's texts: its open-camera button and its help link. */
    fun getPhotoSearchStrings() = PhotoSearchStrings(
        openCameraLabel = stringResourceManager.getString(R.string.openCameraLabel),
        helpLabel = stringResourceManager.getString(R.string.photoInfo),
    )
}

/** The texts of the photo search screen (ImageSearchViewModel's screen state). */
data class PhotoSearchStrings(val openCameraLabel: String, val helpLabel: String)
