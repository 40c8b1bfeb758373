/*
 * Wraps the customer address list read from the customerAddresses key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class AddressEntity(
    @SerializedName("customerAddresses")
    var customerAddresses: List<Address>
) : BaseEntity()
