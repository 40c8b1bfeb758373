/*
 * Describes a registration as both a Firebase event and an event source. Both the event name and
 * the source name are "register", and the user ID and parameters are derived from the customer and
 * locale fields on each access.
 */
package app.signup

import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import android.os.Bundle
import app.login.model.Customer
import app.util.BundleFactory

data class RegisterRequest(
    val customer: Customer,
    val languageCode: String,
    val culture: String
) : FirebaseEventSource, FirebaseEvent {
    val customerId: String
        get() = customer.customerId.toString()

    /**
     * Built anew on every read, so it always reflects the customer's current values.
     */
    val params: Map<String, Any?>
        get() = mapOf(
            "customer_id" to customer.customerId.toString(),
            "language" to languageCode,
            "locale" to culture,
            "confirmation_mail_sent" to customer.isConfirmationEmailSent
        )

    val actionName: String
        get() = "register"

    val eventName: String
        get() = "register"

    override fun eventName(): String = eventName

    /**
     * Spreads the params pairs into the bundle, so the bundle keys match sourceParams().
     */
    override fun toBundle(): Bundle = BundleFactory.bundleOf(*params.toList().toTypedArray())

    override fun userId(): String = customerId

    override fun sourceName(): String = actionName

    override fun sourceParams(): Map<String, Any?> = params

    override fun toString(): String =
        "Register(customer=$customer, languageCode=$languageCode, culture=$culture)"
}
