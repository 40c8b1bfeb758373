/*
 * Gson response that reads the Customer under the "customer" key into customerDetail.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.login.Customer

class CustomerDetailEntity (
    @SerializedName("customer")
    var customerDetail :  Customer
       ) : BaseEntity()
