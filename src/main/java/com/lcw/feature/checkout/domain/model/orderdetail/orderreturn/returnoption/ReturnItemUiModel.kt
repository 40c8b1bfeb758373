/*
 * Holds one item's return request as a Parcelable value: the unit count, a reason id with the
 * customer's own text, and an image list that may be null.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption

import android.os.Parcelable

import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.imagefile.UploadImageFileUiModel

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnItemUiModel(
    val itemId: String,
    val quantity: Int,
    val reasonId: Long,
    val customerReturnReason: String,
    val uploadedFilesInfoList: List<UploadImageFileUiModel>?,
    val productId: Long,
    val orderItemId: String
) : Parcelable
