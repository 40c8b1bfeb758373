/*
 * Resolves the camera screen's labels and its permission message from localized strings.
 */
package app.camera

import app.locale.LocalizedStrings
import com.belrator.android.R

data class ViewState(val stringResourceManager: LocalizedStrings) {
    /**
     * Each property is read once, in the constructor, so picking up a language change needs a new
     * ViewState; equality compares only stringResourceManager.
     */
    val cameraPermissionMessage = stringResourceManager.getString(R.string.camPermissionRequiredForCameraSearch)
    val addProductPhotoLabel = stringResourceManager.getString(R.string.addProductPhoto)
    val newPhotoLabel = stringResourceManager.getString(R.string.newPhoto)
    val galleryLabel = stringResourceManager.getString(R.string.gallery)
    val flashLabel = stringResourceManager.getString(R.string.flash)
    val flipLabel = stringResourceManager.getString(R.string.flip)
    val usePhotoLabel = stringResourceManager.getString(R.string.usePhoto)
}
