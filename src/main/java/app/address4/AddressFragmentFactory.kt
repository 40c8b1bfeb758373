package app.address4

import android.util.Log
import androidx.core.os.bundleOf
import app.addressselect.AddressEntitySelectionSheet
import app.checkout.address6.AddressSelectionSheet
import app.checkout6.AddressType

/**
 * Builds the address and location selection sheets. BaseHiltFragment and the captcha's
 * dependencies hold an instance (made with the merged class's index); the builders need none.
 */
class AddressFragmentFactory(val kind: Int) {
    /** Reports a captcha success that came after its request had ended (the captcha's error reporter). */
    fun resetEnumOptions() {
        Log.w("Captcha", "captcha verified after the request had ended")
    }

    /** Reports a captcha answer that could not be read. */
    fun resetEnumOptionsAgain() {
        Log.w("Captcha", "captcha answer could not be read")
    }

    companion object {

        fun newAddressFragment(
            selectedAddressId: Long,
            list: List<*>,
            invoiceList: List<*>,
            addressSelectionType: AddressType?,
            deliveryMethodId: Long,
            isEditable: Boolean = true,
            isMpStore: Boolean? = null,
        ): AddressSelectionSheet {
            // Passing values through arguments rather than the constructor lets them survive the sheet
            // being recreated by the fragment manager.
            val fragment = AddressSelectionSheet()
            // bundleOf keeps a null addressSelectionType or isMpStore as a null entry under its key.
            // Both lists must be of a type a Bundle can store, or bundleOf throws.
            fragment.arguments = bundleOf(
                "ARG_SELECTED_ADDRESS" to selectedAddressId,
                "ARG_ADDRESS_LIST" to list,
                "ARG_ADDRESS_SELECTION_TYPE" to addressSelectionType,
                "ARG_INVOICE_LIST" to invoiceList,
                "ARG_DELIVERY_METHOD_ID" to deliveryMethodId,
                "ARG_IS_EDITABLE" to isEditable,
                "ARG_IS_MP_STORE" to isMpStore,
            )
            return fragment

        }

        fun newLocationSelectionFragment(
            locationEntityList: List<*>,
            hint: String? = null,
            isSearchEnabled: Boolean = true,
        ): AddressEntitySelectionSheet {
            val fragment = AddressEntitySelectionSheet()
            fragment.arguments = bundleOf(
                "ARG_SELECTION_LIST" to locationEntityList,
                "ARG_HINT" to hint,
                "ARG_IS_SEARCH_ENABLED" to isSearchEnabled,
            )
            return fragment
        }
    }
}
