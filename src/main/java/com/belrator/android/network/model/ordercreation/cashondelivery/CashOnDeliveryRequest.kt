/*
 * Gson request body that nests CashOnDeliveryPaymentInfo, so the amount serializes one object
 * deeper.
 */
package com.belrator.android.network.model.ordercreation.cashondelivery

import com.google.gson.annotations.SerializedName

data class CashOnDeliveryRequest (

	@SerializedName("cashOnDeliveryPaymentInfo") val cashOnDeliveryPaymentInfo : CashOnDeliveryPaymentInfo?
)
