/*
 * Wraps the favorite list share URL data read from the "data" key; it is nullable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.FavoriteListShareUrlModel

data class GetFavoriteListShareUrlEntity(@SerializedName("data") var data : FavoriteListShareUrlModel?) : BaseEntity()
