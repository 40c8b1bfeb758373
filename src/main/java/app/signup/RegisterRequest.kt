package app.signup

import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import app.login.model.Customer

data class RegisterRequest(
    val customer: Customer,
    val languageCode: String,
    val culture: String
) : FirebaseEventSource, FirebaseEvent {
    /**
     * Same string as the customer_id param, so both event sources report one id.
     */
    override val customerId: String
        get() = customer.customerId.toString()

    override val params: Map<String, Any?>
        get() = mapOf(
            "customer_id" to customer.customerId.toString(),
            "language" to languageCode,
            "locale" to culture,
            "confirmation_mail_sent" to customer.isConfirmationEmailSent
        )

    /**
     * actionName and eventName are both "register"; change them together to keep them matching.
     */
    override val actionName: String
        get() = "register"

    override val eventName: String
        get() = "register"

    override fun toString(): String =
        "Register(customer=$customer, languageCode=$languageCode, culture=$culture)"
}
