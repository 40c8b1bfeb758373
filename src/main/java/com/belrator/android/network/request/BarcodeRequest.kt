/*
 * Wraps one barcode string, sent under the JSON key barcodeNumber.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class BarcodeRequest(
    @SerializedName("barcodeNumber") val barcodeNumber: String,
)
