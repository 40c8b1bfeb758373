/*
 * Carries the localized string source that supplies the header's title.
 */
package orderconfirmation

import app.locale.LocalizedStrings

data class OrderConfirmationViewState(
    val stringResourceManager: LocalizedStrings,
)
