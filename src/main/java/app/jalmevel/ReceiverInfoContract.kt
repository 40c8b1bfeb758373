package app.jalmevel

/** What the user does on the receiver info screen; ReceiverInfoViewModel.onAction takes each. */
interface ReceiverInfoAction

/** What the receiver info view model asks its screen to do once. */
interface ReceiverUiEffect
