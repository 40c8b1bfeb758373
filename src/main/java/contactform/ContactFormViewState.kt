package contactform

import validation.Validations

/**
 * The contact form's texts, validators and phone rules, as ContactFormViewModel builds them. The
 * screen's collectors and click handlers read the same values under their own names (the
 * properties in the body).
 */
data class ContactFormViewState(
    val validations: Validations,
    val isLoggedIn: Boolean,
    val showLoadingView: Boolean,
    val phoneRegex: String,
    val pattern: String,
    val phoneNumber: String,
    val phonePrefix: String,
    val showTopicError: Boolean,
    val showTopicTypeError: Boolean,
    val title: String,
    val hintTopic: String,
    val errorTopic: String,
    val labelTopic: String,
    val hintTopicType: String,
    val errorTopicType: String,
    val labelTopicType: String,
    val hintSubTopic: String,
    val errorSubTopic: String,
    val labelSubTopic: String,
    val labelFirstName: String,
    val labelLastName: String,
    val labelEmail: String,
    val labelPhone: String,
    val hintOrderNumber: String,
    val labelOrderNumber: String,
    val labelMessage: String,
    val hintMessage: String,
    val labelAddFile: String,
    val labelDescription: String,
    val maxFileSize: String,
    val labelSend: String,
    val description: String,
    val clarificationText: String,
    val clarificationUrl: String,
    val description2: String,
    val buttonTitle: String,
    val messageBackPressAsk: String,
    val messageBackPressOptionOne: String,
    val messageBackPressOptionTwo: String,
    val requiredField: String,
    val clarificationMailTitle: String,
    val clarificationMail: Map<Int, String>,
    val isClarificationTextEnabled: Boolean = false,
    val isGeoBlockingEnabled: Boolean = false,
    /** The form was sent: the header's back button then only leaves. */
    @JvmField val isCompleted: Boolean = false,
) {
    val isLoading get() = showLoadingView
    val headerTitle get() = title
    val topicTitle get() = labelTopic
    val topicPlaceholder get() = hintTopic
    val topicError get() = errorTopic
    val topicTypeTitle get() = labelTopicType
    val topicTypePlaceholder get() = hintTopicType
    val topicTypeError get() = errorTopicType
    val subTopicTitle get() = labelSubTopic
    val subTopicPlaceholder get() = hintSubTopic
    val subTopicError get() = errorSubTopic
    val primaryButtonText get() = labelSend
    val secondaryButtonText get() = buttonTitle

    // The four info lines in the layout's order: add file, its hint, the info text, the sent text.
    val firstInfoText get() = labelAddFile
    val secondInfoText get() = labelDescription
    val thirdInfoText get() = description
    val fourthInfoText get() = description2

    val isConsentVisible get() = isClarificationTextEnabled
    val consentText get() = clarificationText
    val consentLinkText get() = clarificationText

    // A signed-in customer's name, e-mail and phone are known, so the form does not ask for them.
    val hidePersonalFields get() = isLoggedIn
    val firstNameHint get() = labelFirstName
    val lastNameHint get() = labelLastName
    val emailHint get() = labelEmail
    val validators get() = validations

    val phoneTitle get() = labelPhone
    val phoneDescription get() = ""
    val phoneError get() = requiredField
    val phoneErrorPattern get() = clarificationMailTitle
    val phonePattern get() = pattern
    val isPhoneOptional get() = false

    // The unsaved-changes dialog.
    val popupDescription get() = messageBackPressAsk
    val popupSubDescription get() = ""
    val popupButtonText get() = messageBackPressOptionOne

    val messageTitle get() = labelMessage
    val messageDescription get() = hintMessage
    val messageErrorMap get() = clarificationMail
    val orderNumberText get() = labelOrderNumber
    val orderNumberHint get() = hintOrderNumber
}
