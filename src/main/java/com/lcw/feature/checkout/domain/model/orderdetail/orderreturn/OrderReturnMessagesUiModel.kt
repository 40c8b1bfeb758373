/*
 * Holds two order-return message strings, one for e-invoice customers and one for product
 * selection, Parcelable via @Parcelize.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderReturnMessagesUiModel(
    val eInvoiceCustomerMessage: String,
    val returnProductSelectMessage: String,
) : Parcelable
