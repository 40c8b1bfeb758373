/*
 * Describes one return option for display: title, badge, logo, messages and shipping company
 * details, with flags for selection, store return campaign and sub-options.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnOptionUiModel(
    val id: Long,
    val title: String,
    val badgeMessage: String,
    val logoUrl: String,
    val messageList: List<ReturnOptionMessageUiModel>,
    val isStoreReturnCampaign: Boolean,
    val returnShippingCompanyModel: ReturnShippingCompanyUiModel,
    val isSelectedOption: Boolean,
    val hasSubReturnOptions: Boolean
) : Parcelable
