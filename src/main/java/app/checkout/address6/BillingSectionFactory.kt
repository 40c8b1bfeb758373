/*
 * Supplies one of two results, chosen by index. Index 0 submits the current selection. Any other
 * index builds the billing section, with its handlers bound to this sheet.
 */
package app.checkout.address6

import addresslist.BillingSection
import com.belrator.android.R

class BillingSectionFactory(
    private val fragment: AddressSelectionSheet,
    private val index: Int,
) : () -> Any {
    /**
     * The removal flag is read from the selection state's value at build time, so later changes do
     * not reach a section that is already built.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            fragment.viewModel.send(SubmitSelectionAction)
            // Returning Unit lets this branch match the Any result type.
            Unit
        }
        else -> {
            // Handler indices 0, 1 and 2 map to select, edit and remove. Removal is allowed only
            // while the selection state is editable.
            BillingSection(
                onPrimaryButtonClick = AddressClickHandler(fragment, 0),
                onEditClick = AddressClickHandler(fragment, 1),
                onRemoveClick = AddressClickHandler(fragment, 2),
                texts = kotlin.collections.mapOf(
                    R.string.corporateBilling to fragment.stringResourceManager.getString(R.string.corporateBilling),
                    R.string.outOfService to fragment.stringResourceManager.getString(R.string.outOfService),
                    R.string.accessibilityUnselected to fragment.stringResourceManager.getString(R.string.accessibilityUnselected)
                ),
                allowRemove = fragment.viewModel.selectionStateFlow.value.isEditable
            )
        }
    }
}
