/*
 * Response model whose nullable isLogoutSuccess flag stays null when the server omits the key.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class LogoutEntity(
    @SerializedName("isLogoutSuccess")
    val isLogoutSuccess: Boolean?
) : BaseEntity()
