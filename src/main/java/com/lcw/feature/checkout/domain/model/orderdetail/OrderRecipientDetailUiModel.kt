/*
 * Bundles an order's shipping and billing addresses, delivery method id and related flags into one
 * Parcelable.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so a no-argument call builds an instance with deliveryMethodId
 * set to -1L.
 */
@Parcelize
data class OrderRecipientDetailUiModel(
    val orderAddressChangeableType: String = "",
    val deliveryMethodId: Long = -1L,
    val shippingAddress: AddressUiModel = AddressUiModel(),
    val billingAddress: AddressUiModel = AddressUiModel(),
    val priteRixModel: PriteRixModelUiModel = PriteRixModelUiModel(),
    val isBillingAddressSelectable: Boolean = false,
) : Parcelable
