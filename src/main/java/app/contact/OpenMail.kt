/*
 * ContactUiEvent holding one mail string, compared by value.
 */
package app.contact

data class OpenMail(val mail: String) : ContactUiEvent()
