package deliverytype

/**
 * The delivery methods by the code the server sends as deliveryMethodId (the address request's
 * codes: 2 store pickup, 4 click and collect, 5 fast delivery; 30 a pick point, as the checkout
 * mapper reads it). The address screens pass [name] on as the delivery method, and the address
 * selection's action text goes by the ordinal.
 */
enum class DeliveryType(val code: Long) {
    SHIP_TO_CUSTOMER_ADDRESS(1),
    STORE_PICKUP(2),
    STORE_PICKUP_CLICK_COLLECT(4),
    FAST_DELIVERY(5),
    PICK_POINT(30);

    companion object {
        /** A null id, or a code that no entry has, falls back to SHIP_TO_CUSTOMER_ADDRESS. */
        fun findAddressType(id: Long?): DeliveryType =
            entries.find { it.code == id } ?: SHIP_TO_CUSTOMER_ADDRESS
    }
}
