/*
 * Wraps a SearchProductByImage payload found under the JSON key result, alongside BaseEntity's
 * fields.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class SearchProductByImageResponse(@SerializedName("result") val result: SearchProductByImage?) : BaseEntity()
