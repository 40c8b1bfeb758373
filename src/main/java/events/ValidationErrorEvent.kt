package events

import android.os.Bundle
import androidx.core.os.bundleOf
import app.analytics4.AnalyticsEvent

/** A form field failed its check; sent with the message the field showed. */
data class ValidationErrorEvent(private val errorMessage: String) : AnalyticsEvent("validation_error") {
    override fun toBundle(): Bundle = bundleOf("action" to errorMessage)
}
