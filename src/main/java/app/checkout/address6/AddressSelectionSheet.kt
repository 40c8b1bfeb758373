/*
 * Shows the address list in a bottom sheet and turns each tap into an action on
 * AddressSelectionViewModel. Three coroutines collect the view model's selection settings, list
 * state and one-off events into the collectors in SheetEffectCollector.kt, which update the
 * header, feed the adapter and open dialogs. On close, the sheet checks the recorded dismiss
 * reason and change flag to decide whether to return the selected id, the selection type and both
 * lists as a fragment result, and then resets the reason.
 */
package app.checkout.address6

import addresslist.AddressAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.quicklook.LayoutFragmentBase
import ui.util.setDebouncedClickListener
import com.lcw.feature.checkout.presentation.databinding.FragmentAddressSelectionBottomSheetBinding
import app.util.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import lists.toArrayList
import lottie.listener.PopupDialogFragment
import sheetdialog.BottomSheetDialogCallback
import app.locale.LocalizedStrings

class AddressSelectionSheet : LayoutFragmentBase(27) {
    override val viewModel: AddressSelectionViewModel by viewModels()

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    val binding: FragmentAddressSelectionBottomSheetBinding by viewBinding(FragmentAddressSelectionBottomSheetBinding::bind)

    /**
     * Built lazily on first access; each row callback only dispatches an action, so the view model
     * decides selection, edit routing and deletion.
     */
    val addressAdapter: AddressAdapter by lazy {
        AddressAdapter().apply {
            onAddressClick = { address ->
                viewModel.dispatch(OnAddressClick(address))
            }

            onEditClick = { address ->
                viewModel.dispatch(OnEditAddressClick(address))
            }

            onRemoveClick = { id ->
                viewModel.dispatch(RemoveAddressAction(id))
            }
        }
    }

    /**
     * One popup instance serves every delete confirmation; its arguments are replaced before each
     * show.
     */
    val popupDialog by lazy { PopupDialogFragment() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs while the view lifecycle is at least CREATED, and the coroutine ends
        // with the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectionStateFlow.flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.CREATED
            ).collect(AddressEffectCollector.StateEffectCollector(this@AddressSelectionSheet))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.listStateFlow.flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.CREATED
            ).collect(AddressEffectCollector.AddressSelectionEffectCollector(this@AddressSelectionSheet))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.CREATED
            ).collect(AddressEffectCollector.SheetEffectCollector(this@AddressSelectionSheet))
        }

        // The title text acts as the add or submit button; repeated taps are debounced.
        binding.titleText.setDebouncedClickListener(600L) {
            viewModel.dispatch(SubmitSelectionAction)
        }

        sheetDialog.setOnShowListener(
            BottomSheetDialogCallback(this, 0.5F)
        )
        binding.listView.adapter = addressAdapter
    }

    /**
     * When the user cancels, this runs before onDismiss, so the CLOSED_BY_USER reason is already
     * set when onDismiss checks it.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.dispatch(DismissAction(DismissReason.CLOSED_BY_USER))
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A result is published unless the user cancelled without changing anything. For example,
        // a back press with no insert or update skips it, while closing after a row tap publishes
        // the new id.
        if (viewModel.listStateFlow.value.dismissReason != DismissReason.CLOSED_BY_USER
            || viewModel.listStateFlow.value.isAddressChanged) {
            setFragmentResult(
                "REQUEST_KEY_SELECTED_ADDRESS", bundleOf(
                    "ARG_SELECTED_ADDRESS" to viewModel.listStateFlow.value.selectedAddressId,
                    "ARG_ADDRESS_SELECTION_TYPE" to viewModel.selectionStateFlow.value.type.name,
                    "ARG_ADDRESS_LIST" to viewModel.listStateFlow.value.addressList.toArrayList(),
                    "ARG_INVOICE_LIST" to viewModel.listStateFlow.value.invoiceList.toArrayList()
                )
            )
        }
        // Resets the reason so a later close does not inherit CLOSED_BY_USER.
        viewModel.dispatch(DismissAction(DismissReason.UNKNOWN))
        super.onDismiss(dialog)

    }

}
