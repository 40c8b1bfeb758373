/*
 * Wraps a customer's address list; the list is nullable and var, so it can be absent or replaced.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.address.Address

data class GetCustomerAddressesEntity(@SerializedName("customerAddresses") var customerAddresses: List<Address>?) : BaseEntity()
