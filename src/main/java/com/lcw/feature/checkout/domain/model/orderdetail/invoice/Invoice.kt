/*
 * Holds an invoice's document, two integer codes and url, made Parcelable by @Parcelize.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.invoice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Invoice(
    val document: String,
    val status: Int,
    val invoiceContextType: Int,
    val url: String,
) : Parcelable
