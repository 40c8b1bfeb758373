/*
 * Extends BaseCustomerAddressRequest with city, full name, reference code and a delivery method
 * derived from a numeric id, all set through setters onto private fields; cityName and fullName
 * are lateinit, so reading them before their setters run throws.
 */
package com.belrator.android.network.request

open class InsertDeliveryStoreAddressRequest : BaseCustomerAddressRequest() {
    private val addressType =INDIVIDUAL_BILLING_ADDRESS
    private lateinit var cityName : String
    private var deliveryMethod : String?=null
    private var externalReferanceCode : String?=null
    private lateinit var fullName : String

    fun setCityName(cityName: String) {
        this.cityName = cityName
    }

    /**
     * Ids 2, 4 and 5 pick their own names; any other id, null included, gives
     * SHIP_TO_CUSTOMER_ADDRESS, e.g. 3.
     */
    fun setDeliveryMethod(id:Short?){
        deliveryMethod = when(id){
            2.toShort() -> STORE_PICKUP
            4.toShort() -> "STORE_PICKUP_CLICK_COLLECT"
            5.toShort() -> "FAST_DELIVERY"
            else -> "SHIP_TO_CUSTOMER_ADDRESS"
        }
    }

    fun setExternalReferanceCode(externalReferanceCode: String?) {
        this.externalReferanceCode = externalReferanceCode
    }

    fun setFullName(fullName: String) {
        this.fullName = fullName
    }

    companion object{
        val STORE_PICKUP = "STORE_PICKUP"
        private val INDIVIDUAL_BILLING_ADDRESS  = "INDIVIDUAL_BILLING_ADDRESS"
    }
}
