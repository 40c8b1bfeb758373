/*
 * Reports a language choice as the language_click event, with the language name under the label
 * key in its bundle.
 */
package app.analytics.events2

import android.os.Bundle
import analytics.event4.FirebaseEvent
import app.util.BundleFactory

data class LanguageSelectEvent(val languageName: String) : FirebaseEvent {

    override fun eventName(): String = "language_click"

    override fun toBundle(): Bundle {
        return BundleFactory.create("label" to languageName)
    }
}
