/*
 * Carries one delivery option's texts, id, display order and info flag as an immutable value.
 */
package com.lcw.feature.checkout.domain.model.checkout.deliverytype

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcel code from these constructor properties, so Bundles can carry it.
 */
@Parcelize
data class DeliveryOptionUiModel(
    val deliveryMethod: String,
    val deliveryMethodId: Long,
    val deliveryMethodShortDescription: String,
    val deliveryMethodTabText: String,
    val deliveryMethodTitle: String,
    val displayOrder: Int,
    val showDeliveryInformation: Boolean,
    val deliveryFeeDescription: String,
) : Parcelable
