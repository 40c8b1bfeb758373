/*
 * Response pairing a nullable customer id with a nullable, reassignable list of customer cluster
 * data.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ClusterEntity (
        @SerializedName("customerId")
        val customerId: Int?,
        @SerializedName("customerClusterData")
        var customerClusterData: ArrayList<CustomerCluster>?
) : BaseEntity()
