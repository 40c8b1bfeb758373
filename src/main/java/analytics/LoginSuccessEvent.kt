package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent
import com.pelteno.insider.InsiderGender

/** A sign-in finished: who signed in, the app's language and country, and whether by a social account. */
data class LoginSuccessEvent(
    val userType: Long,
    val userFirstName: String,
    val userLastName: String,
    val userEmail: String,
    val userGender: InsiderGender,
    val userBirthday: String,
    val language: String,
    val country: String,
    val authChannel: Boolean
) : AnalyticsEvent("login") {
    override val customerId: String get() = userType.toString()

    override fun toBundle(): Bundle = bundleOf(
        "user_first_name" to userFirstName,
        "user_last_name" to userLastName,
        "user_email" to userEmail,
        "user_gender" to userGender.name,
        "user_birthday" to userBirthday,
        "language" to language,
        "country" to country,
        "auth_channel" to if (authChannel) "social" else "lcw",
    )
}
