package checkout.coupon

/** How a coupon gets onto the basket: by the system on its own, or by the customer's code. */
enum class CouponsApplyType {
    SYSTEM_CREATED,
    MANUEL,
}
