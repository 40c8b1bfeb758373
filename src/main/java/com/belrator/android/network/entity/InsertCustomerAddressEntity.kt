/*
 * Same customerAddresses key as InsertAddressEntity, but read-only and typed as a non-null List.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.Address

data class InsertCustomerAddressEntity(
    @SerializedName("customerAddresses") val customerAddresses: List<Address>,
) : BaseEntity()
