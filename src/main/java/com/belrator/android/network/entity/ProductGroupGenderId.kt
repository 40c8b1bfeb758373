/*
 * Serializable model tying genderId and productGroupId to a productGroupGenderId, which arrives as
 * a String, not an Int.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductGroupGenderId(
        @SerializedName("genderId") var genderId: Int?,
        @SerializedName("productGroupId") var productGroupId: Int?,
        @SerializedName("productGroupGenderId") var productGroupGenderId: String?
) : Serializable
