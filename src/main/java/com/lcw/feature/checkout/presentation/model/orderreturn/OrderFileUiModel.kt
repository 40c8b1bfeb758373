/*
 * Pairs an attached order file's content Uri with its file name.
 */
package com.lcw.feature.checkout.presentation.model.orderreturn

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderFileUiModel(
    val uri: Uri,
    val fileName: String,
) : Parcelable
