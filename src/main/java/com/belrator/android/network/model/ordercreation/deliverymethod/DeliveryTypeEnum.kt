/*
 * Ids skip 3 and 6–10, so STORE_PICKUP_COLLECT has ordinal 3 but id 4.
 */
package com.belrator.android.network.model.ordercreation.deliverymethod

enum class DeliveryTypeEnum(val id: Int) {
    ALL_ADDRESSES(0),
    INTERNET_STORE(1),
    ONLY_STORE(2),
    STORE_PICKUP_COLLECT(4),
    FAST_DELIVERY(5),
    DIJITAL_DELIVERY(11)

}
