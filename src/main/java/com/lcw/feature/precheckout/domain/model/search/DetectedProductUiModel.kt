package com.lcw.feature.precheckout.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Detected Product UI Model
 *
 * Represents a detected product from image search or face detection
 */
@Parcelize
data class DetectedProductUiModel(
    /**
     * Detected object number
     */
    val detectedObjectNo: Int,

    /**
     * Bounding box coordinates of the detected object
     */
    val boundingBox: String
) : Parcelable
