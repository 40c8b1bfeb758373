/*
 * Holds a list of customer addresses in a BaseEntity subclass.
 */
package com.belrator.android.network.entity

import com.belrator.android.network.model.address.Address

data class UpdateStoreAddressEntity(
    var customerAddresses: List<Address>
) : BaseEntity()
