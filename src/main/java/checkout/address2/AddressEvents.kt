package checkout.address2

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

/** What the user does on the add-address screen; the view model reacts to each. */
interface AddressEvent

/** What the add-address view model asks its screen to do. */
interface UiEvent

/** The screen reports an analytics event by its [name]. */
data class OnAnalyticsEvent(val name: String) : AddressEvent

/** The form is submitted as it stands: its picked entries go to the screen that hosts it. */
data object OnSubmitClick : AddressEvent

/** The text typed into the free-text rule (104), with the prefix and suffix shown around it. */
data class OnFieldValuesChanged(val text: String, val prefix: String, val suffix: String) : AddressEvent

/** The "select the parent first" message, under the name the view model sends it by. */
internal typealias ShowError = SelectFirstError

/** The entries a rule offers, to choose from in the selection sheet, under the view model's name. */
internal typealias OpenSelectionSheet = ShowAddressEntitySelectionDialog

/** A save button was pressed: the screen checks its fields and hands their values on (SaveAddressAction). */
data object ValidateAddressForm : UiEvent

/** The form's picked entries, as the hosting screen takes them. */
data class SendAddressEntities(val list: ArrayList<LocationEntityUiModel>) : UiEvent

/** The entries to choose from and the sheet's hint, under the name the screen handles them by. */
internal typealias ShowAddressSelection = ShowAddressEntitySelectionDialog

/** A new address was saved, under the name the screen handles it by. */
internal typealias AddressInserted = OnAddressInsert

/** The edited address was saved, under the name the screen handles it by. */
internal typealias AddressUpdated = OnAddressUpdate

/** The phone codes to choose from in the phone code sheet. */
data class ShowPhoneCodeSelector(val list: List<LocationEntityUiModel>) : UiEvent

/** The screen's texts, under the name the screen renders them by. */
internal typealias AddAddressViewState = ViewState
