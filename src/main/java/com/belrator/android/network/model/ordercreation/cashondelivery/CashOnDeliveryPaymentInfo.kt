/*
 * Gson model holding the nullable cash-on-delivery amount.
 */
package com.belrator.android.network.model.ordercreation.cashondelivery

import com.google.gson.annotations.SerializedName

data class CashOnDeliveryPaymentInfo (

	@SerializedName("amount") val amount : Double?

)
