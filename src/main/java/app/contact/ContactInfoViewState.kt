package app.contact

/**
 * All texts plus one flag; equal field values make two states compare equal.
 */
data class ContactInfoViewState(
    val contactInformationTitle: String,
    val contactForm: String,
    val lcwSupportTitle: String,
    val telegramSupportTitle: String,
    val followUsTitle: String,
    val error: String,
    val contactWhatsAppUrl: String,
    val contactPhone: String,
    val cancel: String,
    val lcwSupport:String,
    val whatsAppSupport: String,
    val videoSupport: String,
    val signLanguageSupport: String,
    val signLanguageService: String,
    val isSignLanguageEnabled: Boolean
) {
    /** The customer support text, under the name the screen's binder reads it by. */
    val customerSupport: String get() = lcwSupport
}
