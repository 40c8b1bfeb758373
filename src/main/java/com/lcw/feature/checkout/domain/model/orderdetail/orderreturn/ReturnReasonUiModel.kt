/*
 * Describes one return reason: its name, its String id, and flags for company fault, customer
 * selectability and company-sponsored shipping.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnReasonUiModel(
    val isCompanyFault: Boolean,
    val isSelectableByCustomer: Boolean,
    val isShippingSponsoredByCompany: Boolean,
    val reasonName: String,
    val returnReasonId: String,
) : Parcelable
