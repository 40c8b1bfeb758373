package app.checkout.editinfo

/** A language row of the communication language sheet (CommunicationLanguageState.languageList). */
class BottomListItemState
