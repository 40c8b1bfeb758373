/*
 * Parses an address edit response, mapping the JSON "address" key to the nullable
 * customerAddresses.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.Address

data class EditAddressEntity (
    @SerializedName("address")
    var customerAddresses: Address?
) : BaseEntity()
