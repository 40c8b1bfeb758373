/*
 * Holds one return shipping company as an id, a name and an image URL, passable in a Parcel.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnShippingCompanyListUiModel(
    val shippingCompanyId: Long,
    val shippingCompanyName: String,
    val imageURL: String
) : Parcelable
