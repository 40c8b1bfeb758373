/*
 * Carries one Favorite under the JSON key data; data stays reassignable after parsing.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class SharedFavoriteId(@SerializedName("data") var data: Favorite?) : BaseEntity()
