/*
 * Collects nullable, mutable refund event fields, including a list of product info Parcelables, in
 * one value.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The fields are var, so equals and hashCode follow their current values, and changing one after
 * the object is stored in a hashed collection breaks lookups.
 */
@Parcelize
data class RefundEventUiModel(
    var transactionId: String?,
    var currency: String?,
    var action: String?,
    var category: String?,
    var label: String?,
    var pageUrl: String?,
    var deliveryType: String?,
    var productEventInfo: List<Parcelable>?,
) : Parcelable
