package app.checkout.editinfo

/** The language picked in the communication language sheet, by its id. */
data class OnUpdateCommunicationLanguageClick(val languageId: String) : ClickAction
