/*
 * Wraps one CardPoint, which Gson writes under the JSON key cardInfo, not cardPoint.
 */
package com.belrator.android.network.request.ordercreation.card

import com.google.gson.annotations.SerializedName

data class CardPointRequest (
		@SerializedName("cardInfo")
	val cardPoint: CardPoint
)
