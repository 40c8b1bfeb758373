package checkout.address2

/**
 * The add-address screen's texts, as the view model builds them: the screen's ViewState (the
 * title, edit or add, as the header title; the save and cancel labels; the add-new-address label
 * as the BFM header title; the spotlight info; the header title as the add-new-address title; and
 * the strings the rows format with, by resource id).
 */
typealias AddAddressTexts = ViewState
