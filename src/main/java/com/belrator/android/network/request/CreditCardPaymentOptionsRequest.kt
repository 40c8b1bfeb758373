/*
 * Holds the request body for credit card payment options, which Gson serializes under the keys
 * given by each SerializedName. The no-argument constructor gives an all-null instance, and
 * creditCardPaymentOptionRequest fills that instance one field at a time. newCard and saveMyCard
 * are not declared here, so they come from CardRecordInfo.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class CreditCardPaymentOptionsRequest(
    @SerializedName("binNumber") var binNumber: String?,
    @SerializedName("coupons") var coupons: List<String>?,
    @SerializedName("selectedShippingCompanyId") var selectedShippingCompanyId: Short?,
    @SerializedName("deliveryMethodId") var deliveryMethodId: Short?,
    @SerializedName("useGiftCardBalance") var useGiftCardBalance: Boolean?,
    @SerializedName("eventType") var eventType: String?,
    @SerializedName("isPriteRixOrder") var isPriteRixOrder: Boolean?,
    @SerializedName("numberOfInstallments") var numberOfInstallments: Int? = null,
    @SerializedName("useLoyaltyPoint") var useLoyaltyPoint: Boolean?,
    @SerializedName("loyaltyBalanceStr") var loyaltyBalanceStr: String?
) : CardRecordInfo() {

    /**
     * Passes null for all ten primary properties in declaration order.
     */
    constructor() : this(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Builds and returns a new object and never reads or changes the receiver, so any instance,
     * such as CreditCardPaymentOptionsRequest(), can serve as the caller.
     */
    fun creditCardPaymentOptionRequest(
        binNumber: String?,
        coupons: List<String>?,
        newCard: Boolean?,
        saveMyCard: Boolean?,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short?,
        useGiftCardBalance: Boolean?,
        eventType: String?,
        isPriteRixOrder: Boolean?,
        numberOfInstallments: Int? = null,
        useLoyaltyPoint: Boolean? = null,
        loyaltyBalanceStr: String? = null,
    ): CreditCardPaymentOptionsRequest {
        // Inside apply, this.x is the new object's property and a bare x is the method parameter.
        val creditCardPaymentOptionRequest = CreditCardPaymentOptionsRequest().apply {
            this.binNumber = binNumber
            this.coupons = coupons
            // newCard and saveMyCard are outside the primary constructor, so the data class's
            // equals, hashCode, toString and copy ignore them.
            this.newCard = newCard
            this.saveMyCard = saveMyCard
            this.selectedShippingCompanyId = selectedShippingCompanyId
            this.deliveryMethodId = deliveryMethodId
            this.useGiftCardBalance = useGiftCardBalance
            this.eventType = eventType
            this.isPriteRixOrder = isPriteRixOrder
            this.numberOfInstallments = numberOfInstallments
            this.useLoyaltyPoint = useLoyaltyPoint
            this.loyaltyBalanceStr = loyaltyBalanceStr
        }
        return creditCardPaymentOptionRequest
    }

}
