package app.parcel7

/** The components of the order detail screen; [value] is the row's view type. */
enum class ComponentType(val value: Int) {
    ORDER_DETAIL_INFO(1),
    ORDER_DETAIL_CHANGE_ADDRESS(2),
    ORDER_DETAIL_SHIPMENT(3),
    ORDER_DETAIL_ADDRESS(4),
    ORDER_DETAIL_DIGITAL_CARD(5),
    ORDER_DETAIL_PAYMENT(6),
    ORDER_DETAIL_REFUND(7),
    ORDER_DETAIL_BACK(8),
    ORDER_DETAIL_EMAIL(9),
    ORDER_CANCEL_MESSAGE(10),
    ORDER_DETAIL_CONTRACTS(11),
}
