/*
 * Carries one nullable flag, read from the JSON key healthyTouch.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ProductPage(
        @SerializedName("healthyTouch") val healthyTouch : Boolean?
)
