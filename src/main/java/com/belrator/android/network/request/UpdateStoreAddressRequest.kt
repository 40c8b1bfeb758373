/*
 * Extends BaseCustomerAddressRequest with private fields that callers fill only through setters;
 * addressType is fixed to INDIVIDUAL_BILLING_ADDRESS and has no setter.
 */
package com.belrator.android.network.request

open class UpdateStoreAddressRequest : BaseCustomerAddressRequest() {
    /**
     * Starts at 0 rather than null, though setCustomerAddressId can still set it to null.
     */
    private var customerAddressId: Int? = 0
    private var cityName: String? = null
    private var fullName: String? = null
    private var deliveryMethod: String? = null
    private var externalReferanceCode: String? = null
    private val addressType = INDIVIDUAL_BILLING_ADDRESS

    fun setCustomerAddressId(customerAddressId: Int?) {
        this.customerAddressId = customerAddressId
    }

    fun setCityName(cityName: String) {
        this.cityName = cityName
    }

    fun setFullName(fullName: String) {
        this.fullName = fullName
    }

    fun setExternalReferanceCode(externalReferanceCode: String?) {
        this.externalReferanceCode = externalReferanceCode
    }

    fun setDeliveryMethod(deliveryMethod: Short?) {
        // Maps the numeric id to a label: 2 gives STORE_PICKUP, 4 STORE_PICKUP_CLICK_COLLECT and 5
        // FAST_DELIVERY, while null or any other value, such as 1, falls back to
        // SHIP_TO_CUSTOMER_ADDRESS.
        this.deliveryMethod = if (deliveryMethod?.toInt() == 2) "STORE_PICKUP" else if (deliveryMethod?.toInt() == 4) "STORE_PICKUP_CLICK_COLLECT" else if (deliveryMethod?.toInt() == 5) "FAST_DELIVERY" else "SHIP_TO_CUSTOMER_ADDRESS"
    }

    companion object {
        private const val INDIVIDUAL_BILLING_ADDRESS = "INDIVIDUAL_BILLING_ADDRESS"
    }
}
