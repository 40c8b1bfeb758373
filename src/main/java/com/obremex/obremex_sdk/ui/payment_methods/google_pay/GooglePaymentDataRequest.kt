/*
 * Builds the Google Pay request body, which Gson serializes under the SerializedName keys. It
 * holds API version 2.0, a fixed list of accepted card methods, transaction info built from the
 * price and currency, and merchant info built from the merchant id. The card list is parsed once
 * in the companion, and the same JsonArray is shared by every request.
 */
package com.obremex.obremex_sdk.ui.payment_methods.google_pay

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

internal class GooglePaymentDataRequest(
    merchantId: String, price: String, currencyCode: String
) {

    @SerializedName("apiVersion")
    private val apiVersion: Int = 2

    @SerializedName("apiVersionMinor")
    private var apiVersionMinor: Int = 0


    @SerializedName("allowedPaymentMethods")
    private val allowedPaymentMethods: JsonArray

    @SerializedName("transactionInfo")
    private val transactionInfo: TransactionInfo
    inner class TransactionInfo constructor(
        @SerializedName("totalPrice") private val totalPrice: String,
        @SerializedName("currencyCode") private val currencyCode: String
    ) {
        /**
         * The given price is marked final and labelled TOTAL.
         */
        @SerializedName("totalPriceStatus")
        private val totalPriceStatus = "FINAL"


        @SerializedName("totalPriceLabel")
        private val totalPriceLabel = "TOTAL"

        @SerializedName("countryCode")
        private var countryCode: String?

        init {
            // The country follows from the currency, so "SAR" gives "SA"; any other code, such as
            // "USD", leaves countryCode as an empty string.
            this.countryCode = when (currencyCode) {
                "EGP" -> "EG"
                "AED" -> "AE"
                "SAR" -> "SA"
                "OMR" -> "OM"
                else -> ""
            }
        }
    }

    @SerializedName("merchantInfo")
    private val merchantInfo: MerchantInfo
    inner class MerchantInfo constructor(
        @field:SerializedName("merchantId")
        private val merchantId: String
    ) {
        @SerializedName("merchantName")
        private val merchantName: String = "Obremex"
    }

    init {
        // Each request holds the shared array itself, so a change to it would show in every
        // request.
        allowedPaymentMethods = allowedPaymentMethodsJson
        transactionInfo = TransactionInfo(price, currencyCode)
        merchantInfo = MerchantInfo(merchantId)
    }

    companion object {
        /**
         * Accepts cards by PAN_ONLY or CRYPTOGRAM_3DS on Mastercard and Visa, tokenized through a
         * payment gateway.
         */
        private val allowedPaymentMethodsJson = JsonParser()
            .parse("[{\"type\":\"CARD\",\"parameters\":{\"allowedAuthMethods\":[\"PAN_ONLY\",\"CRYPTOGRAM_3DS\"],\"allowedCardNetworks\":[\"MASTERCARD\",\"VISA\"]},\"tokenizationSpecification\":{\"type\":\"PAYMENT_GATEWAY\",\"parameters\":{\"gateway\":\"gpaymob\",\"gatewayMerchantId\":\"exampleGatewayMerchantId\"}}}]")
            .asJsonArray

        /** The accepted methods under the name the home screen's Google Pay button reads them by. */
        val allowedPaymentMethods: JsonArray
            get() = allowedPaymentMethodsJson
    }
}
