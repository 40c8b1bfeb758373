/*
 * Pairs a description message with the return shipping companies; the company list may be null,
 * which differs from empty.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnShippingCompanyUiModel(
    val shippingCompanyDescriptionMessage: String,
    val returnShippingCompanyList: List<ReturnShippingCompanyListUiModel>?
) : Parcelable
