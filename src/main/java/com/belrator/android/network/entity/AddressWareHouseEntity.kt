/*
 * Gson fills this entity's list from the customerAddresses array of a JSON response, through the
 * SerializedName key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.CustomerAddresse

data class AddressWareHouseEntity(
    @SerializedName("customerAddresses")
    val customerAddresses: List<CustomerAddresse>
) : BaseEntity()
