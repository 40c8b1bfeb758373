package resources

/** Who a screen's loads are for: the customer's id, null for a guest. */
class SessionInfo(private val customerId: Long?) {
    fun customerId(): Long? = customerId
}
