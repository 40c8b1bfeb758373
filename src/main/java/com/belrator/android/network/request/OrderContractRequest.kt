/*
 * Builds the body of an order contract request. It is a Gson-annotated data class whose nullable
 * fields map to JSON keys, plus factory methods, one or two per payment method. Each factory
 * starts from an empty instance and fills only the fields that payment needs. Every factory sets
 * the billing and shipping address ids, shipping company, delivery method, gift card balance flag
 * and a fixed paymentMethod string. The WithCoupon variants also copy the coupon list, and the
 * credit card ones add installments, the card BIN and the MasterpassCampaign values, so any field
 * a factory does not touch stays null.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.model.checkout.MasterpassCampaign

/**
 * Every property is a nullable var that defaults to null, so OrderContractRequest() is a valid
 * empty request and the factories can assign fields one by one inside apply. The factories are
 * instance members rather than companion members, so a caller needs some instance to reach them.
 * They never read the receiver's fields, and each returns a new object while leaving the receiver
 * unchanged.
 */
data class OrderContractRequest(
    @SerializedName("billingAddressId") var billingAddressId: Int? = null,
    @SerializedName("shippingAddressId") var shippingAddressId: Int? = null,
    @SerializedName("paymentMethod") var paymentMethod: String? = null,
    @SerializedName("numberOfInstallments") var numberOfInstallments: Int? = null,
    @SerializedName("binNumber") var binNumber: String? = null,
    @SerializedName("coupons") var coupons: List<String>? = null,
    @SerializedName("selectedShippingCompanyId") var selectedShippingCompanyId: Short? = null,
    @SerializedName("deliveryMethodId") var deliveryMethodId: Short? = null,

    //masterpass gelen kart bilgileri
    @SerializedName("isNewCard") var isNewCard: Boolean? = null,
    @SerializedName("saveMyCard") var saveMyCard: Boolean? = null,
    @SerializedName("isDebit") var isDebit: Boolean? = null,
    @SerializedName("grandTotal") var grandTotal: String? = null,
    @SerializedName("isPaymentContextActive") var isPaymentContextActive: Boolean? = null,
    @SerializedName("useGiftCardBalance") var useGiftCardBalance: Boolean? = null,
) {
    /**
     * Cash on delivery without coupons: coupons, installments, binNumber and every card field stay
     * null.
     */
    fun newCODContractRequest(
        shippingAddressId: Int?,
        billingAddressId: Int?,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short?,
        useGiftCardBalance: Boolean?
    ): OrderContractRequest {
        return OrderContractRequest().apply {
            // The parameters share the property names, so this. is needed to write the property; a
            // bare name would refer to the read-only parameter and would not compile.
            this.billingAddressId = billingAddressId
            this.shippingAddressId = shippingAddressId
            paymentMethod = "CASH_ON_DELIVERY"
            this.selectedShippingCompanyId = selectedShippingCompanyId
            this.deliveryMethodId = deliveryMethodId
            this.useGiftCardBalance = useGiftCardBalance
        }
    }

    /**
     * Same as newCODContractRequest but also sends coupons; the list is non-null here, although an
     * empty list is still copied as it is.
     */
    fun newCODContractRequestWithCoupon(
        shippingAddressId: Int?,
        billingAddressId: Int?,
        coupons: List<String>,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short?,
        useGiftCardBalance: Boolean?

    ): OrderContractRequest {
        return OrderContractRequest().apply {
            this.billingAddressId = billingAddressId
            this.shippingAddressId = shippingAddressId
            paymentMethod = "CASH_ON_DELIVERY"
            // Stores the caller's list reference rather than a copy, so changes made to that list
            // before serialization show up in the request.
            this.coupons = coupons
            this.selectedShippingCompanyId = selectedShippingCompanyId
            this.deliveryMethodId = deliveryMethodId
            this.useGiftCardBalance = useGiftCardBalance
        }
    }

    /**
     * Card payment: installments and binNumber are required non-null values, unlike the nullable
     * address and shipping ids.
     */
    fun newCreditCardContractRequest(
        shippingAddressId: Int?,
        billingAddressId: Int?,
        installments: Int,
        binNumber: String,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short?,

        masterpassCampaign: MasterpassCampaign?,
        useGiftCardBalance: Boolean?

    ): OrderContractRequest {
        return OrderContractRequest().apply {
            this.billingAddressId = billingAddressId
            this.shippingAddressId = shippingAddressId
            numberOfInstallments = installments
            paymentMethod = "CREDITCARD"
            this.binNumber = binNumber
            this.selectedShippingCompanyId = selectedShippingCompanyId
            this.deliveryMethodId = deliveryMethodId
            // Safe calls copy the five campaign values, and when masterpassCampaign is null all
            // five stay null. For example, passing null sends only the addresses, shipping,
            // installments, BIN, payment method and gift card flag.
            isNewCard = masterpassCampaign?.isNewCard
            saveMyCard = masterpassCampaign?.saveMyCard
            isDebit = masterpassCampaign?.isDebit
            grandTotal = masterpassCampaign?.grandTotal
            isPaymentContextActive = masterpassCampaign?.isPaymentContextActive
            this.useGiftCardBalance = useGiftCardBalance
        }
    }

    /**
     * Coupon variant of newCreditCardContractRequest; it is identical apart from also copying
     * coupons.
     */
    fun newCreditCardContractRequestWithCoupon(
        shippingAddressId: Int?,
        billingAddressId: Int?,
        installments: Int,
        binNumber: String,
        coupons: List<String>,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short?,

        masterpassCampaign: MasterpassCampaign?,
        useGiftCardBalance: Boolean?,

    ): OrderContractRequest {
        return OrderContractRequest().apply {
            this.billingAddressId = billingAddressId
            this.shippingAddressId = shippingAddressId
            numberOfInstallments = installments
            paymentMethod = "CREDITCARD"
            this.binNumber = binNumber
            this.coupons = coupons
            this.selectedShippingCompanyId = selectedShippingCompanyId
            this.deliveryMethodId = deliveryMethodId
            isNewCard = masterpassCampaign?.isNewCard
            saveMyCard = masterpassCampaign?.saveMyCard
            isDebit = masterpassCampaign?.isDebit
            grandTotal = masterpassCampaign?.grandTotal
            isPaymentContextActive = masterpassCampaign?.isPaymentContextActive
            this.useGiftCardBalance = useGiftCardBalance
        }
    }

    /**
     * Gift card payment has only this coupon variant, and its coupons parameter is nullable.
     * Passing null therefore yields the same object a coupon-free gift card request would.
     */
    fun newGiftCardContractRequestWithCoupon(
        shippingAddressId: Int?,
        billingAddressId: Int?,
        coupons: List<String>?,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short?,
        useGiftCardBalance: Boolean?


    ): OrderContractRequest {
        return OrderContractRequest().apply {
            this.billingAddressId = billingAddressId
            this.shippingAddressId = shippingAddressId
            paymentMethod = "LCW_GIFTCARD"
            this.coupons = coupons
            this.selectedShippingCompanyId = selectedShippingCompanyId
            this.deliveryMethodId = deliveryMethodId
            this.useGiftCardBalance = useGiftCardBalance
        }
    }

    /**
     * Wallet payment; the WithCoupon variant below differs only in setting coupons.
     */
    fun newBriroDexContractRequest(
        shippingAddressId: Int?,
        billingAddressId: Int?,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short?,
        useGiftCardBalance: Boolean?
    ): OrderContractRequest {
        return OrderContractRequest().apply {
            this.billingAddressId = billingAddressId
            this.shippingAddressId = shippingAddressId
            paymentMethod = "WALLET"
            this.selectedShippingCompanyId = selectedShippingCompanyId
            this.deliveryMethodId = deliveryMethodId
            this.useGiftCardBalance = useGiftCardBalance
        }
    }

    fun newBriroDexContractRequestWithCoupon(

        shippingAddressId: Int?,
        billingAddressId: Int?,
        coupons: List<String>,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short?,
        useGiftCardBalance: Boolean?
    ): OrderContractRequest {
        return OrderContractRequest().apply {
            this.billingAddressId = billingAddressId
            this.shippingAddressId = shippingAddressId
            paymentMethod = "WALLET"
            this.coupons = coupons
            this.selectedShippingCompanyId = selectedShippingCompanyId
            this.deliveryMethodId = deliveryMethodId
            this.useGiftCardBalance = useGiftCardBalance
        }
    }

    /**
     * Wire transfer payment sends no card data. Its coupon variant below accepts a nullable list,
     * unlike the COD, card and wallet coupon variants.
     */
    fun newWireContractRequest(
        shippingAddressId: Int?,
        billingAddressId: Int?,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short?,
        useGiftCardBalance: Boolean?
    ): OrderContractRequest {
        return OrderContractRequest().apply {
            this.billingAddressId = billingAddressId
            this.shippingAddressId = shippingAddressId
            paymentMethod = "WIRE"
            this.selectedShippingCompanyId = selectedShippingCompanyId
            this.deliveryMethodId = deliveryMethodId
            this.useGiftCardBalance = useGiftCardBalance
        }
    }

    /**
     * A null coupons argument leaves the field unset, giving the same result as
     * newWireContractRequest.
     */
    fun newWireContractRequestWithCoupon(
        shippingAddressId: Int?,
        billingAddressId: Int?,
        coupons: List<String>?,
        selectedShippingCompanyId: Short?,
        deliveryMethodId: Short?,
        useGiftCardBalance: Boolean?
    ): OrderContractRequest {
        return OrderContractRequest().apply {
            this.billingAddressId = billingAddressId
            this.shippingAddressId = shippingAddressId
            paymentMethod = "WIRE"
            this.coupons = coupons
            this.selectedShippingCompanyId = selectedShippingCompanyId
            this.deliveryMethodId = deliveryMethodId
            this.useGiftCardBalance = useGiftCardBalance
        }
    }

}
