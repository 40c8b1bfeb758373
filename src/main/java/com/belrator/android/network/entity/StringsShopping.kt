/*
 * Gson-mapped holder for the single JSON field shoppingCartInfo.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class StringsShopping(
        @SerializedName("shoppingCartInfo")
        val shoppingCartInfo: String
    )
