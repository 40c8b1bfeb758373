package com.lcw.feature.precheckout.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Upload Image Search UI Model
 *
 * Represents the result of uploading an image for search
 */
@Parcelize
data class UploadImageSearchUiModel(
    /**
     * Uploaded file name
     */
    val fileName: String,

    /**
     * List of detected products from the image
     */
    val resultList: ArrayList<DetectedProductUiModel>,

    /**
     * List of detected faces in the image
     */
    val facesList: ArrayList<DetectedProductUiModel>,

    /**
     * Success code
     */
    val successCode: Int,

    /**
     * Error description
     */
    val errorDesc: String,

    /**
     * Error code
     */
    val errorCode: String
) : Parcelable
