/*
 * Bundles the fields of a Corvus payment request, among them amount, currency, order number,
 * signature and store id, into one Parcelable value.
 */
package com.lcw.feature.checkout.domain.model.checkout.corvus

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateCorvusUiModel(
    val amount: Double,
    val cart: String,
    val currency: String,
    val envInfo: String,
    val language: String,
    val orderNumber: String,
    val requireComplete: Boolean,
    val serbiaPaymentKey: String,
    val signature: String,
    val storeId: Long,
    val version: String
) : Parcelable
