/*
 * Describes checkout's delivery section: shipping and invoice addresses plus the texts and flags
 * it shows, in a Parcelable value. The extra copy overload changes only the shipping address.
 */
package com.lcw.feature.checkout.presentation.checkout.model

import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import kotlinx.parcelize.Parcelize

/**
 * addressId is computed on each read, not parcelled. The two-argument copy overload does not clash
 * with the generated copy. It sets customerAddressId and isSelected on the shipping address.
 */
@Parcelize
data class DeliveryAddressUiModel(
    val shippingAddress: AddressUiModel = AddressUiModel(),
    val invoiceAddress: AddressUiModel = AddressUiModel(),
    val title: String = "",
    val addOrChangeText: String = "",
    val shippingAddressText: String = "",
    val registerWarnText: String = "",
    val sameInvoiceAddressText: String = "",
    val sendInvoiceByEmailText: String = "",
    val invoiceAddressText: String = "",
    val addNewAddressButtonText: String = "",
    val addBillingAddressButtonText: String = "",
    val corporateAddressBadgeText: String = "",
    val outOfServiceText: String = "",
    val isSameInvoiceAddressChecked: Boolean = true,
    val isBillingAddressSelectable: Boolean = true,
    val deliveryMethodId: Long = 0L,
    val isGuest: Boolean = false,
    val titleCount: Int = -1,
    val isPelsaBex: Boolean = false
) : Parcelable {
    /** The chosen shipping address's id, under the name the checkout list's second form reads. */
    val addressId: Long get() = shippingAddress.addressId

    /** Chooses the shipping address [selectedAddressId] (the checkout list's second form). */
    fun copy(selectedAddressId: Long, isSelected: Boolean): DeliveryAddressUiModel =
        copy(shippingAddress = shippingAddress.copy(customerAddressId = selectedAddressId, isSelected = isSelected))
}
