/*
 * A ClickAction carrying one name string, compared by value.
 */
package app.checkout.editinfo

data class OnNameChange(val name : String) : ClickAction
