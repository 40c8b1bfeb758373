package contactform

/**
 * The contact form's texts as its state collector (r_2's kind 15) renders them: the titles,
 * labels and hints of its fields, the agreement, note, linked and footer texts, the buttons, and
 * the phone field's country code, pattern and error.
 */
data class ContactFormState(
    val title: String,
    val description: String,
    val emailLabel: String,
    val phoneLabel: String,
    val fullNameLabel: String,
    val infoMessage: String,
    val agreementTitle: String,
    val agreementDescription: String,
    val noteText: String,
    val linkedText: String,
    val linkText: String,
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val footerText: String,
    val footerLinkText: String,
    val emailHint: String,
    val phoneHint: String,
    val countryCode: String,
    val phoneRegex: String,
    val phoneErrorMessage: String,
    val fullNameHint: String,
)
