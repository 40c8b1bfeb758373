/*
 * An AddressScreenListener carrying a popup's title and message.
 */
package pelsabex

data class ShowInfoPopupAction(val title: String, val infoMessage: String) : AddressScreenListener {
    override fun toString(): String = "ShowInfoPopup(title=$title, infoMessage=$infoMessage)"
}
