/*
 * Holds a customer's profile for a login event and gives it out as a source named login, each
 * field under its own key, nulls kept as null values.
 */
package analytics.events4

import analytics.event4.FirebaseEventSource
import com.pelteno.insider.InsiderGender

data class InsiderLogin(
    val customerId: Long?,
    val email: String?,
    val name: String?,
    val surname: String?,
    val gender: InsiderGender?,
    val birthday: String?,
    val language: String?,
    val locale: String?,
    val isMailApproved: Boolean
) : FirebaseEventSource {

    /**
     * isMailApproved is sent under confirmation_mail_sent, and gender goes in as the InsiderGender
     * value itself.
     */
    override fun sourceParams(): Map<String, Any?> = mapOf(
        "customer_id" to customerId,
        "email" to email,
        "name" to name,
        "surname" to surname,
        "gender" to gender,
        "birthday" to birthday,
        "language" to language,
        "locale" to locale,
        "confirmation_mail_sent" to isMailApproved,
    )

    override fun sourceName(): String = "login"
}
