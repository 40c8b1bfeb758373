/*
 * Top-level MasterPass request body: the isPriteRixOrder flag plus a MasterPassPaymentInfo, both
 * null by default.
 */
package com.belrator.android.network.request.ordercreation.masterpass

import com.google.gson.annotations.SerializedName

/**
 * Fields are var, so they can be set after construction.
 */
data class MasterPassRequest (

		@SerializedName("isPriteRixOrder")
	var isPriteRixOrder: Boolean? = null,
		@SerializedName("masterPassPaymentInfo")
	var masterPassPaymentInfo: MasterPassPaymentInfo? = null
)
