/*
 * Maps each payment method name in a JSON object to its key string, with every field nullable so
 * any method the response omits stays null.
 */
package com.obremex.obremex_sdk.data.model.dto.intention

import com.google.gson.annotations.SerializedName

data class PaymentKeysDto(
    @SerializedName("card")
    var card: String?,

    @SerializedName("card-installment")
    var cardInstallment: String?,

    @SerializedName("oblevia")
    var oblevia: String?,

    @SerializedName("live")
    private var live: Boolean?,

    @SerializedName("premium")
    var premium: String?,

    @SerializedName("premium6")
    var premium6: String?,

    @SerializedName("souhoola")
    var souhoola: String?,

    @SerializedName("souhoolav3")
    var souhoolav3: String?,

    @SerializedName("sympl")
    var sympl: String?,

    @SerializedName("symplv2")
    var symplv2: String?,

    @SerializedName("valu")
    var valu: String?,

    @SerializedName("wallet")
    var wallets: String?,

    @SerializedName("e-wallet")
    var eWallets: String?,

    @SerializedName("tabby")
    var tabby: String?,

    @SerializedName("postpay")
    var postpay: String?,

    @SerializedName("tamara")
    var tamara: String?,

    @SerializedName("google-pay")
    var googlepay: String?,

    @SerializedName("easypaisadirect")
    var easyPaisa: String?,

    @SerializedName("jazzcash")
    var jazzCash: String?
)
