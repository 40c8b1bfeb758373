/*
 * Builds the request body for processing an order, with one factory per payment path: COD, card,
 * Masterpass card, wallet and wire, most with a coupon variant. Each factory starts from an
 * all-null ProcessOrderRequest, copies in only the arguments its path uses, and returns that new
 * object. The receiver's own state is never read or changed, so any instance, even an empty one,
 * can serve as the caller. Any field a factory does not assign stays null, so the payment path
 * shows in which fields are filled.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.checkout.MasterpassCampaign

/**
 * Every property defaults to null, so ProcessOrderRequest() yields an empty body for the factories
 * to fill. SerializedName fixes each JSON key to the property name as written, creditCartNumber
 * included. is3DSecure has no annotation, so Gson falls back to the field name. newCard and
 * saveMyCard, set by the card factories, are inherited from CardRecordInfo.
 */
data class ProcessOrderRequest(
    @SerializedName("billingAddressId") var billingAddressId: Int? = null,
    @SerializedName("shippingAddressId") var shippingAddressId: Int? = null,
    @SerializedName("creditCartNumber") var creditCartNumber: String? = null,
    @SerializedName("cvvNumber") var cvvNumber: String? = null,
    @SerializedName("expirationMonth") var expirationMonth: String? = null,
    @SerializedName("expirationYear") var expirationYear: String? = null,
    @SerializedName("nameOnCard") var nameOnCard: String? = null,
    @SerializedName("numberOfInstallments") var numberOfInstallments: Int? = null,
    @SerializedName("coupons") var coupons: List<String>? = null,
    @SerializedName("invoiceWithEmail") var invoiceWithEmail: Boolean? = null,
    @SerializedName("nickName") var nickName: String? = null,
    @SerializedName("lastToken") var lastToken: String? = null,
    @SerializedName("selectedShippingCompanyId") var selectedShippingCompanyId: Short? = null,
    @SerializedName("deliveryMethodId") var deliveryMethodId: Short? = null,
    var is3DSecure: Boolean? = null,
    @SerializedName("isDebit") var isDebit: Boolean? = null,
    @SerializedName("grandTotal") var grandTotal: String? = null,
    @SerializedName("isPaymentContextActive") var isPaymentContextActive: Boolean? = null,
    @SerializedName("binNumber") var binNumber: String? = null,
    @SerializedName("useGiftCardBalance") var useGiftCardBalance: Boolean? = null
) : CardRecordInfo() {

    /**
     * Passes the nullable ids, coupons and gift-card flag through unchanged, so a null argument
     * leaves that field null. invoiceWithEmail is non-null and so is always set. No card field is
     * touched.
     */
    fun newCODPaymentRequest(
        shippingAddressId: Int?,
        billingAddressId: Int?,
        invoiceWithEmail: Boolean,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short?,
        coupons: List<String>?,
        useGiftCardBalance: Boolean?
    ): ProcessOrderRequest {
        // A new instance is created and returned rather than filling this one, so repeated calls
        // never share state.
        val processOrderRequest = ProcessOrderRequest()
        processOrderRequest.shippingAddressId =
            shippingAddressId
        processOrderRequest.billingAddressId =
            billingAddressId
        processOrderRequest.invoiceWithEmail = invoiceWithEmail
        processOrderRequest.selectedShippingCompanyId = selectedShippingCompanyId
        processOrderRequest.deliveryMethodId = deliveryMethodId
        processOrderRequest.coupons = coupons
        processOrderRequest.useGiftCardBalance = useGiftCardBalance
        return processOrderRequest
    }

    /**
     * Unlike newCODPaymentRequest, the ids and coupon list must be non-null here, and
     * useGiftCardBalance is never assigned, so it stays null in the result.
     */
    fun newCODPaymentRequestWithCoupon(
        shippingAddressId: Int,
        billingAddressId: Int,
        coupons: List<String>,
        invoiceWithEmail: Boolean,
        selectedShippingCompanyId: Short,
        deliveryMethodId: Short
    ): ProcessOrderRequest {
        val processOrderRequest = ProcessOrderRequest()
        processOrderRequest.shippingAddressId =
            shippingAddressId
        processOrderRequest.billingAddressId =
            billingAddressId
        processOrderRequest.coupons = coupons
        processOrderRequest.invoiceWithEmail = invoiceWithEmail
        processOrderRequest.selectedShippingCompanyId = selectedShippingCompanyId
        processOrderRequest.deliveryMethodId = deliveryMethodId
        return processOrderRequest
    }

    /**
     * Fills the full set of card fields plus address, shipping, coupon and gift-card fields.
     * newCard and saveMyCard are typed nullable but must be non-null.
     */
    fun newCreditCardPaymentRequest(
        billingAddressId: Int?,
        shippingAddressId: Int?,
        creditCartNumber: String,
        cvvNumber: String,
        expirationMonth: String,
        expirationYear: String,
        nameOnCard: String,
        numberOfInstallments: Int,
        invoiceWithEmail: Boolean,
        newCard: Boolean?,
        saveMyCard: Boolean?,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short?,
        coupons: List<String>?,
        useGiftCardBalance: Boolean?
    ): ProcessOrderRequest {
        val processOrderRequest = ProcessOrderRequest()
        // The not-null assertions throw NullPointerException before any other field is set if
        // either flag is null. For example, saveMyCard = null fails the whole call rather than
        // returning a partial request.
        processOrderRequest.newCard = newCard!!
        processOrderRequest.saveMyCard = saveMyCard!!
        processOrderRequest.billingAddressId =
            billingAddressId
        processOrderRequest.shippingAddressId =
            shippingAddressId
        processOrderRequest.creditCartNumber = creditCartNumber
        processOrderRequest.cvvNumber = cvvNumber
        processOrderRequest.expirationMonth = expirationMonth
        processOrderRequest.expirationYear = expirationYear
        processOrderRequest.nameOnCard = nameOnCard
        processOrderRequest.numberOfInstallments = numberOfInstallments
        processOrderRequest.invoiceWithEmail = invoiceWithEmail
        processOrderRequest.selectedShippingCompanyId = selectedShippingCompanyId
        processOrderRequest.deliveryMethodId = deliveryMethodId
        processOrderRequest.coupons = coupons
        processOrderRequest.useGiftCardBalance = useGiftCardBalance
        return processOrderRequest
    }

    /**
     * Same card fields as newCreditCardPaymentRequest, but newCard and saveMyCard are copied
     * without assertion, so null flags pass through. useGiftCardBalance is not set and stays null.
     */
    fun newCreditCardPaymentRequestWithCoupon(
        billingAddressId: Int,
        shippingAddressId: Int,
        creditCartNumber: String,
        cvvNumber: String,
        expirationMonth: String,
        expirationYear: String,
        nameOnCard: String,
        numberOfInstallments: Int,
        coupons: List<String>,
        invoiceWithEmail: Boolean,
        newCard: Boolean?,
        saveMyCard: Boolean?,
        selectedShippingCompanyId: Short,
        deliveryMethodId: Short
    ): ProcessOrderRequest {
        val processOrderRequest = ProcessOrderRequest()
        processOrderRequest.newCard = newCard
        processOrderRequest.saveMyCard = saveMyCard
        processOrderRequest.billingAddressId =
            billingAddressId
        processOrderRequest.shippingAddressId =
            shippingAddressId
        processOrderRequest.creditCartNumber = creditCartNumber
        processOrderRequest.cvvNumber = cvvNumber
        processOrderRequest.expirationMonth = expirationMonth
        processOrderRequest.expirationYear = expirationYear
        processOrderRequest.nameOnCard = nameOnCard
        processOrderRequest.numberOfInstallments = numberOfInstallments
        processOrderRequest.coupons = coupons
        processOrderRequest.invoiceWithEmail = invoiceWithEmail
        processOrderRequest.selectedShippingCompanyId = selectedShippingCompanyId
        processOrderRequest.deliveryMethodId = deliveryMethodId
        return processOrderRequest
    }

    /**
     * Masterpass card path: only the card number is copied from the card data. CVV, expiry month
     * and year, and name on card stay null. The payment flags are taken from the campaign.
     */
    fun newCreditCardPaymentRequestWithCouponAndMasterPass(
        creditCartNumber: String,
        billingAddressId: Int?,
        shippingAddressId: Int?,
        numberOfInstallments: Int,
        coupons: List<String>,
        invoiceWithEmail: Boolean,
        newCard: Boolean?,
        saveMyCard: Boolean?,
        selectedShippingCompanyId: Short,
        deliveryMethodId: Short?,
        is3DSecure: Boolean?,
        campaign: MasterpassCampaign?,
        useGiftCardBalance: Boolean?
    ): ProcessOrderRequest {
        val processOrderRequest = ProcessOrderRequest()
        processOrderRequest.newCard = newCard
        processOrderRequest.saveMyCard = saveMyCard
        processOrderRequest.creditCartNumber = creditCartNumber
        processOrderRequest.billingAddressId =
            billingAddressId
        processOrderRequest.shippingAddressId =
            shippingAddressId
        processOrderRequest.numberOfInstallments = numberOfInstallments
        processOrderRequest.coupons = coupons
        processOrderRequest.invoiceWithEmail = invoiceWithEmail
        processOrderRequest.selectedShippingCompanyId = selectedShippingCompanyId
        processOrderRequest.deliveryMethodId = deliveryMethodId
        processOrderRequest.is3DSecure = is3DSecure
        processOrderRequest.is3DSecure = is3DSecure
        // These campaign values replace the newCard and saveMyCard set just above, and a null
        // campaign turns all six fields into null. For example, newCard = true with campaign =
        // null leaves newCard null in the result.
        processOrderRequest.newCard = campaign?.isNewCard
        processOrderRequest.saveMyCard = campaign?.saveMyCard
        processOrderRequest.isDebit = campaign?.isDebit
        processOrderRequest.grandTotal = campaign?.grandTotal
        processOrderRequest.isPaymentContextActive = campaign?.isPaymentContextActive
        processOrderRequest.binNumber = campaign?.binNumber
        processOrderRequest.useGiftCardBalance = useGiftCardBalance
        return processOrderRequest
    }

    /**
     * Same as the coupon Masterpass variant except that coupons are never set and stay null.
     * deliveryMethodId is non-null here. is3DSecure is assigned once.
     */
    fun newCreditCardPaymentRequestWithMasterPass(
        creditCartNumber: String,
        billingAddressId: Int?,
        shippingAddressId: Int?,
        numberOfInstallments: Int,
        invoiceWithEmail: Boolean,
        newCard: Boolean?,
        saveMyCard: Boolean?,
        selectedShippingCompanyId: Short,
        deliveryMethodId: Short,
        is3DSecure: Boolean?,
        campaign: MasterpassCampaign?,
        useGiftCardBalance: Boolean?
    ): ProcessOrderRequest {
        val processOrderRequest = ProcessOrderRequest()
        processOrderRequest.newCard = newCard
        processOrderRequest.saveMyCard = saveMyCard
        processOrderRequest.creditCartNumber = creditCartNumber
        processOrderRequest.billingAddressId =
            billingAddressId
        processOrderRequest.shippingAddressId =
            shippingAddressId
        processOrderRequest.numberOfInstallments = numberOfInstallments
        processOrderRequest.invoiceWithEmail = invoiceWithEmail
        processOrderRequest.selectedShippingCompanyId = selectedShippingCompanyId
        processOrderRequest.deliveryMethodId = deliveryMethodId
        processOrderRequest.is3DSecure = is3DSecure
        // As in the coupon variant, campaign fields override the newCard and saveMyCard arguments,
        // and a null campaign nulls every one of them.
        processOrderRequest.newCard = campaign?.isNewCard
        processOrderRequest.saveMyCard = campaign?.saveMyCard
        processOrderRequest.isDebit = campaign?.isDebit
        processOrderRequest.grandTotal = campaign?.grandTotal
        processOrderRequest.isPaymentContextActive = campaign?.isPaymentContextActive
        processOrderRequest.binNumber = campaign?.binNumber
        processOrderRequest.useGiftCardBalance = useGiftCardBalance
        return processOrderRequest
    }

    /**
     * Sets the same fields as newCODPaymentRequest, with the same nullable pass-through. Two
     * requests built from equal arguments therefore differ in nothing but the factory called.
     */
    fun newWalletPaymentRequest(
        shippingAddressId: Int?,
        billingAddressId: Int?,
        invoiceWithEmail: Boolean,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short?,
        coupons: List<String>?,
        useGiftCardBalance: Boolean?
    ): ProcessOrderRequest {
        val processOrderRequest = ProcessOrderRequest()
        processOrderRequest.shippingAddressId =
            shippingAddressId
        processOrderRequest.billingAddressId =
            billingAddressId
        processOrderRequest.invoiceWithEmail = invoiceWithEmail
        processOrderRequest.selectedShippingCompanyId = selectedShippingCompanyId
        processOrderRequest.deliveryMethodId = deliveryMethodId
        processOrderRequest.coupons = coupons
        processOrderRequest.useGiftCardBalance = useGiftCardBalance
        return processOrderRequest
    }

    /**
     * Takes non-null ids, coupons and delivery method, but the shipping company id may be null.
     * useGiftCardBalance is never assigned.
     */
    fun newWalletPaymentRequestWithCoupon(
        shippingAddressId: Int,
        billingAddressId: Int,
        coupons: List<String>,
        invoiceWithEmail: Boolean,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short
    ): ProcessOrderRequest {
        val processOrderRequest = ProcessOrderRequest()
        processOrderRequest.shippingAddressId =
            shippingAddressId
        processOrderRequest.billingAddressId =
            billingAddressId
        processOrderRequest.coupons = coupons
        processOrderRequest.invoiceWithEmail = invoiceWithEmail
        processOrderRequest.selectedShippingCompanyId = selectedShippingCompanyId
        processOrderRequest.deliveryMethodId = deliveryMethodId
        return processOrderRequest
    }

    /**
     * Wire path with no coupons: every argument is non-null, so both address ids, the invoice
     * flag, the shipping company and the delivery method are always present. Coupons and gift-card
     * use stay null.
     */
    fun newWirePaymentRequest(
        shippingAddressId: Int,
        billingAddressId: Int,
        invoiceWithEmail: Boolean,
        selectedShippingCompanyId: Short,
        deliveryMethodId: Short
    ): ProcessOrderRequest {
        val processOrderRequest = ProcessOrderRequest()
        processOrderRequest.shippingAddressId =
            shippingAddressId
        processOrderRequest.billingAddressId =
            billingAddressId
        processOrderRequest.invoiceWithEmail = invoiceWithEmail
        processOrderRequest.selectedShippingCompanyId = selectedShippingCompanyId
        processOrderRequest.deliveryMethodId = deliveryMethodId
        return processOrderRequest
    }

    /**
     * Identical to newWirePaymentRequest plus a non-null coupon list. An empty list is still
     * assigned, so the body carries an empty coupons array rather than omitting it.
     */
    fun newWirePaymentRequestWithCoupon(
        shippingAddressId: Int,
        billingAddressId: Int,
        coupons: List<String>,
        invoiceWithEmail: Boolean,
        selectedShippingCompanyId: Short,
        deliveryMethodId: Short
    ): ProcessOrderRequest {
        val processOrderRequest = ProcessOrderRequest()
        processOrderRequest.shippingAddressId =
            shippingAddressId
        processOrderRequest.billingAddressId =
            billingAddressId
        processOrderRequest.coupons = coupons
        processOrderRequest.invoiceWithEmail = invoiceWithEmail
        processOrderRequest.selectedShippingCompanyId = selectedShippingCompanyId
        processOrderRequest.deliveryMethodId = deliveryMethodId
        return processOrderRequest
    }
}
