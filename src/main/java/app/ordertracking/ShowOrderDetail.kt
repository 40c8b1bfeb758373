/*
 * Order detail event with nullable ids and contact fields; equals stays the data class one, built
 * from the constructor properties.
 */
package app.ordertracking

data class ShowOrderDetail(val orderId:Long?, val customerId:Long?, val email:String?, val phone:String?, val orderNumber:String?): OrderDetailEvent {

    // Hashes and prints the fields as email, phone, orderNumber, orderId, customerId
    override fun hashCode(): Int {
        // A null field adds 0 at its step; for example, if all five fields are null, every step
        // gives 0 and the hash is 0.
        var result = email?.hashCode() ?: 0
        result = result * 31 + (phone?.hashCode() ?: 0)
        result = result * 31 + (orderNumber?.hashCode() ?: 0)
        result = result * 31 + (orderId?.hashCode() ?: 0)
        return result * 31 + (customerId?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ShowOrderDetail(email=$email, phone=$phone, orderNumber=$orderNumber, orderId=$orderId, customerId=$customerId)"
}
