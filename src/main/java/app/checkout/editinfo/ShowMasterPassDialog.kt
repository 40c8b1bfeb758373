/*
 * A profile effect that carries the title and description text for a dialog.
 */
package app.checkout.editinfo

data class ShowMasterPassDialog(val desc: String, val title: String) : ProfileEffect
