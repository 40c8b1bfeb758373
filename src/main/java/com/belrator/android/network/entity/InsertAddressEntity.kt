/*
 * Holds the customerAddresses list from the response as a nullable, reassignable ArrayList.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.Address

data class InsertAddressEntity(
    @SerializedName("customerAddresses") var customerAddresses: ArrayList<Address>?
) : BaseEntity()
