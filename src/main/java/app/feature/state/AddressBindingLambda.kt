/*
 * Renders the update-store-address sheet from three kinds of input, chosen by _idx. Index 0 writes
 * a UiState's address into the fields. Index 1 applies a ViewState's texts, hint, validator and
 * phone setup. Any other index treats the input as an OnAddressUpdate: it hands the address to the
 * fragment's onAddressSelected and closes the sheet. Every branch reads fragment.binding, so it
 * must run while the fragment's view exists.
 */
package app.feature.state

import app.file.IllegalBranchException
import app.validation.ValidationModel
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.feature.view.header.HeaderComponentView

class AddressBindingLambda(private val _idx: Int, private val fragment: UpdateStoreAddressFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(input: Any?) {
        when (_idx) {
            0 -> {
                val state = input as UiState
                val b = fragment.binding
                val address = state.address
                // Null parts become empty strings, so a null address gives a description of a
                // single space.
                b.addressInfoLayout.contentDescription =
                    ((address?.addressDefinition ?: "") + " " + (address?.addressDescription ?: ""))
                b.addressTitle.text = address?.addressDefinition ?: ""
                b.addressDescription.text = address?.addressDescription ?: ""
                b.nameField.text = address?.fullName ?: ""
                b.phoneField.setPhoneNumber(address?.phoneNumber ?: "")
            }

            1 -> {
                val e = input as ViewState
                val binding = fragment.binding
                with(binding) {
                    header.updateHeader(
                        title = e.headerTitle,
                        onClick = { fragment.dismiss() }
                    )

                    // This reads fragment.nameValidator, so that validator must be set on the
                    // fragment before the first labels arrive.
                    nameField.configure(
                        hintText = e.receiverNameTitle,
                        validator = fragment.nameValidator
                    )

                    LcwPhoneEditText.setUiState(
                        phoneField, e.areaCode,
                        e.receiverPhoneNumber,
                        e.addressDescriptionTitle,
                        e.phonePattern,
                        validations = ValidationModel(e.phoneRegex, 102, e.phoneRequireErrorText, null, e.phoneRegexErrorText),
                        phoneNumber = e.informationForPhoneNumber
                    )

                    saveButton.apply {
                        text = e.receiverName
                        contentDescription = e.receiverName
                    }
                    Unit
                }
            }

            else -> {
                // A null input throws IllegalBranchException, and a non-null input of another type
                // fails the cast instead.
                val e = (input as OnAddressUpdate?)
                    ?: throw IllegalBranchException(0)
                fragment.onAddressSelected(e.address)
                // The sheet is dismissed only after the callback has taken the address.
                fragment.dismiss()
            }
        }
    }
}

/** The sheet's header: its title, and a back button that runs [onClick]. */
internal fun HeaderComponentView.updateHeader(title: String, onClick: () -> Unit) =
    setHeaderContent(title, onClick)
