/*
 * Gson body that requests an OTP for a bank account.
 */
package com.obremex.obremex_sdk.data.model.request.nift

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys use the pp_ prefix, except payment_token and ref.
 */
data class NiftGenerateOtpRequest(@SerializedName("payment_token") private var paymentToken: String, @SerializedName("pp_BankID") private var bankId: String, @SerializedName("pp_AccountNo") private var accountNumber: String, @SerializedName("pp_CNIC") private var accountCNIC: String, @SerializedName("ref") private var reference: String)
