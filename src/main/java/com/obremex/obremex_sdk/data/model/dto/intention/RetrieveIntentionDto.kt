/*
 * Parses an intention response by its JSON field names, keeping most fields private and exposing
 * only intentionDetail and the payment method list. After parsing, assignPaymentKeys copies
 * entries from the separate payment keys object onto the matching payment methods, so it must run
 * before those keys are read. Equality, hashing and text output are written by hand over all
 * eighteen fields because this is not a data class.
 */
package com.obremex.obremex_sdk.data.model.dto.intention

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so a field missing from the JSON stays null rather than
 * becoming an empty list or false.
 */
internal class RetrieveIntentionDto(
    @SerializedName("client_secret") private val clientSecret: String? = null,
    @SerializedName("intention_detail") val intentionDetail: IntentionDetailDto? = null,
    @SerializedName("payment_methods") private val paymentMethods: List<PaymentMethodDto>? = null,
    @SerializedName("payment_keys") private val paymentKeys: PaymentKeysDto? = null,
    @SerializedName("confirmed") private val confirmed: Boolean? = null,
    @SerializedName("created") private val created: String? = null,
    @SerializedName("customer") private val customer: Any? = null,
    @SerializedName("id") private val id: String? = null,
    @SerializedName("is_card_expired") private val isCardExpired: Boolean? = null,
    @SerializedName("merchant_id") private val merchantId: Int? = null,
    @SerializedName("merchant_name") private val merchantName: String? = null,
    @SerializedName("object") private val objectX: String? = null,
    @SerializedName("special_reference") private val specialReference: Any? = null,
    @SerializedName("status") private val status: String? = null,
    @SerializedName("transaction_records") private val transactionRecords: List<Any?>? = null,
    @SerializedName("transactions") private val transactions: List<Any?>? = null,
    @SerializedName("user_id") private val userId: Int? = null,
    @SerializedName("user_username") private val userUsername: String? = null,
) {
    /**
     * Returns the parsed list itself, not a copy, so keys set later by assignPaymentKeys are
     * visible through it. It is null when the response had no payment_methods.
     */
    fun getPaymentMethods() = paymentMethods

    // Gives each payment method the key matching its name; unknown names are left untouched.
    fun assignPaymentKeys() {
        // Does nothing when payment_methods was absent. Each method is changed in place, so every
        // holder of the same list sees the new key.
        paymentMethods?.forEach {
            // Names are lowercased before matching, so "Card" and "CARD" both take
            // paymentKeys.card, and a null name falls to the else branch. If the payment keys
            // object is null, a recognised name gets a null key that replaces its old one, while
            // the else branch skips the assignment entirely.
            it.key = when (it.name?.lowercase()) {
                "symplv2" -> paymentKeys?.symplv2
                "google-pay" -> paymentKeys?.googlepay
                "premium6" -> paymentKeys?.premium6
                "easypaisadirect" -> paymentKeys?.easyPaisa
                "souhoolav3" -> paymentKeys?.souhoolav3
                "tamara" -> paymentKeys?.tamara
                "wallet" -> paymentKeys?.wallets
                "card-installment" -> paymentKeys?.cardInstallment
                "jazzcash" -> paymentKeys?.jazzCash
                "postpay" -> paymentKeys?.postpay
                "premium" -> paymentKeys?.premium
                "card" -> paymentKeys?.card
                "valu" -> paymentKeys?.valu
                "oblevia" -> paymentKeys?.oblevia
                "sympl" -> paymentKeys?.sympl
                "tabby" -> paymentKeys?.tabby
                "e-wallet" -> paymentKeys?.eWallets
                "souhoola" -> paymentKeys?.souhoola
                else -> return@forEach
            }
        }
    }

    /**
     * Equal only when all eighteen fields match in turn, with list fields compared element by
     * element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RetrieveIntentionDto) return false

        if (clientSecret != other.clientSecret) return false
        if (intentionDetail != other.intentionDetail) return false
        if (paymentMethods != other.paymentMethods) return false
        if (paymentKeys != other.paymentKeys) return false
        if (confirmed != other.confirmed) return false
        if (created != other.created) return false
        if (customer != other.customer) return false
        if (id != other.id) return false
        if (isCardExpired != other.isCardExpired) return false
        if (merchantId != other.merchantId) return false
        if (merchantName != other.merchantName) return false
        if (objectX != other.objectX) return false
        if (specialReference != other.specialReference) return false
        if (status != other.status) return false
        if (transactionRecords != other.transactionRecords) return false
        if (transactions != other.transactions) return false
        if (userId != other.userId) return false
        if (userUsername != other.userUsername) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying the running value by 31 before
     * adding each field's hash, with 0 for null, so equal instances hash alike. Example: with only
     * id set, the result stays 0 for seven steps, then becomes id's hash times 31 to the tenth
     * power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = clientSecret?.hashCode() ?: 0
        result = 31 * result + (intentionDetail?.hashCode() ?: 0)
        result = 31 * result + (paymentMethods?.hashCode() ?: 0)
        result = 31 * result + (paymentKeys?.hashCode() ?: 0)
        result = 31 * result + (confirmed?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + (customer?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (isCardExpired?.hashCode() ?: 0)
        result = 31 * result + (merchantId?.hashCode() ?: 0)
        result = 31 * result + (merchantName?.hashCode() ?: 0)
        result = 31 * result + (objectX?.hashCode() ?: 0)
        result = 31 * result + (specialReference?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (transactionRecords?.hashCode() ?: 0)
        result = 31 * result + (transactions?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (userUsername?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all eighteen fields in declaration order, clientSecret included, with null fields
     * shown as "null".
     */
    override fun toString(): String {
        return "RetrieveIntentionDto(clientSecret=$clientSecret, intentionDetail=" +
                "$intentionDetail, paymentMethods=$paymentMethods, paymentKeys=$paymentKeys, confirmed=$confirmed, " +
                "created=$created, customer=$customer, id=$id, isCardExpired=$isCardExpired, merchantId=$merchantId, " +
                "merchantName=$merchantName, objectX=$objectX, specialReference=$specialReference, status=$status, " +
                "transactionRecords=$transactionRecords, transactions=$transactions, userId=$userId, " +
                "userUsername=$userUsername)"
    }
}
