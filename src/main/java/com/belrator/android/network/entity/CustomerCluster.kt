/*
 * Gson model of one customer cluster record, linking a cluster ID to product group, gender and
 * category IDs, plus a creation time kept as a string.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class CustomerCluster(
    @SerializedName("productGroupGenderId")
    val productGroupGenderId: Int?,
    @SerializedName("clusterId")
    val clusterId: Int?,
    @SerializedName("productGroupId")
    val productGroupId: Int?,
    @SerializedName("genderId")
    val genderId: Int?,
    @SerializedName("categoryId")
    val categoryId: Int?,
    @SerializedName("creationTime")
    val creationTime: String?,
)
