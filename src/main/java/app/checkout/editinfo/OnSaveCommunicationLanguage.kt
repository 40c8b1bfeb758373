/*
 * A ClickAction carrying a chosen language's id and name as strings.
 */
package app.checkout.editinfo

data class OnSaveCommunicationLanguage(val languageId : String, val languageName : String) : ClickAction
