package app.jalmevel

/** What the user does on the receiver info screen; ReceiverInfoViewModel.onAction takes each. */
interface ReceiverInfoAction

/** What the receiver info view model asks its screen to do once. */
interface ReceiverUiEffect

/** Action: the contact permission was answered; granted opens the contact picker. */
data class ContactPickerRequest(val granted: Boolean) : ReceiverInfoAction

/** Action: the back arrow. */
data object OnBackClick : ReceiverInfoAction

/** Action: the close or cancel button. */
data object OnDismiss : ReceiverInfoAction

/** Action: the receiver's resend status is asked for again. */
data object OnRefresh : ReceiverInfoAction

/** Action: the apply button, which sends the receiver's info again after a code. */
data object OnSubmit : ReceiverInfoAction

/** Effect: back to the order. */
data object NavigateBack : ReceiverUiEffect

/** Effect: the sheet closes. */
data object DismissDialog : ReceiverUiEffect

/** Effect: the code entry opens for the resend. */
class ShowOtpEntry : ReceiverUiEffect
