package contactform

/**
 * What the contact form's screen asks of its view model (ContactFormViewModel.onAction). Each
 * action is a class of its own in this package (OnTopicSelect, OnTopicTypeSelect,
 * OnSubTopicSelect, OnUploadFile, DeleteFileAction, ContactFormSubmission,
 * OnUpdatePhoneFieldWithGeoData, ContactFormSubmitted and the objects below); those files name
 * this parent ChannelFactory.
 */
sealed class ContactFormAction

typealias ChannelFactory = ContactFormAction

/** The form was sent from the close path: isValid tells whether anything was entered to keep. */
data class ContactFormSubmitted(val isValid: Boolean) : ContactFormAction()

/** The clarification text's link was tapped. */
data object SubmitClicked : ContactFormAction()

data object BackClicked : ContactFormAction()

data object CloseClicked : ContactFormAction()

/** The phone field's area code was tapped: the country list is asked for. */
data object OnGeoPhoneListRequested : ContactFormAction()
