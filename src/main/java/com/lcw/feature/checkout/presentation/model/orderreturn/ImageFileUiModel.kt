package com.lcw.feature.checkout.presentation.model.orderreturn

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcels only the Uri reference and file name, never the image bytes.
 */
@Parcelize
data class ImageFileUiModel(
    val uri: Uri,
    val fileName: String,
) : Parcelable {
    /** The picked image, under the name the order return screen reads it by. */
    val selectedUri: Uri get() = uri

    /** The uploaded file's name, which the order return screen deletes it by. */
    val id: String get() = fileName
}
