/*
 * A bottom sheet that shows address form rows in a RecyclerView, sends save requests from three
 * debounced buttons to AddressViewModel, and hands the view model's state, text and event flows to
 * the handlers in UiStateCollector.kt. The rows adapter is built in onViewCreated, and its focus
 * callback goes through collapseAllExcept. The callers' result callbacks are stored in
 * onPrimarySelected and onSecondarySelected, which the event handler runs once an address is
 * saved.
 */
package checkout.address2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.belrator.android.R
import androidx.fragment.app.viewModels
import app.checkout.address4.AddressRuleAdapter
import app.checkout.address4.ValidatableField
import app.locale.LocalizedStrings
import app.quicklook.LayoutFragmentBase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lcw.feature.checkout.presentation.databinding.FragmentAddAddressBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import ui.util.setDebouncedClickListener
import app.util.viewBinding

@AndroidEntryPoint
class AddAddressFragment : LayoutFragmentBase() {

    companion object {
        /**
         * Walks every adapter position except indexPosition and clears focus on rows whose holder
         * is a ValidatableField. Rows that are not bound have no holder and are skipped. For
         * example, with 4 items and indexPosition 2, positions 0, 1 and 3 are checked.
         */
        fun collapseAllExcept(targetFragment: AddAddressFragment, indexPosition: Int) {
            with(targetFragment) {
                repeat(adapter.itemCount) {
                    if (it != indexPosition) {
                        val viewHolder = binding.addressRowRv.findViewHolderForAdapterPosition(it)
                        if (viewHolder is ValidatableField)
                            viewHolder.clearFocus2()
                    }
                }
            }
        }
    }

    /**
     * Runs with the updated address on AddressUpdated, just before the sheet dismisses.
     * onPrimarySelected below is used the same way on AddressInserted.
     */
    var onSecondarySelected: ((address: AddressEntity) -> Unit)? = null
    var onPrimarySelected: ((address: AddressEntity) -> Unit)? = null
    /**
     * The callbacks under the names the address screen picker sets them by: a new address saved
     * (onPrimarySelected) and an edited one (onSecondarySelected).
     */
    var mListHeaderAdapter: ((com.lcw.feature.checkout.domain.model.address.AddressUiModel) -> Unit)?
        get() = onPrimarySelected
        set(value) { onPrimarySelected = value }
    /**
     * The getter wraps onSecondarySelected so that a null argument is dropped instead of being
     * passed on. The setter wraps the given function in a lambda that takes a non-null address.
     */
    var mListHeader: ((com.lcw.feature.checkout.domain.model.address.AddressUiModel?) -> Unit)?
        get() = onSecondarySelected?.let { updated -> { address: AddressEntity? -> address?.let(updated) } }
        set(value) { onSecondarySelected = value?.let { selected -> { address: AddressEntity -> selected(address) } } }

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    val binding by viewBinding(FragmentAddAddressBinding::bind)

    override val viewModel: AddressViewModel by viewModels()

    /**
     * Assigned in onViewCreated. collapseAllExcept and AddressStateCollector both read it, so they
     * must not run before that point.
     */
    lateinit var adapter: AddressRuleAdapter


    /** The sheet's own layout (its base names no layout index). */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_address, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The rows' string map is read once here, so later emissions of texts do not reach the
        // adapter.
        adapter = AddressRuleAdapter({ position: Int -> collapseAllExcept(this, position) }, viewModel.texts.value.adapterStringMap, viewModel::onEvent)
        binding.addressRowRv.adapter = adapter
        // When a finger lifts, the touch y (relative to the list) is compared with the list's y
        // inside its parent. For example, with v.y of 120 and a lift at 80, the sheet moves to
        // half-expanded.
        binding.addressRowRv.setOnTouchListener { v, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                if (event.y < v.y) {
                    // BottomSheetBehavior.from throws if the parent view does not carry a
                    // BottomSheetBehavior.
                    val behavior = BottomSheetBehavior.from(requireView().parent as View)
                    behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }

            // Returning false leaves the touch to the list, so scrolling and taps still work.
            return@setOnTouchListener false
        }

        // Each button hides the error banner before the request, so a message from an earlier
        // SelectFirstError is not left showing. The 600 ms debounce drops repeat taps.
        binding.saveAddressAndSelectBtn.setDebouncedClickListener(600L) {
            binding.addressErrorAlertView.hideMessage()
            viewModel.addressRuleSaveProcess(AddressAction.SaveAddressType.SAVE_SELECT_ADDRESS)
        }

        binding.saveAddressBtn.setDebouncedClickListener(600L) {
            binding.addressErrorAlertView.hideMessage()
            viewModel.addressRuleSaveProcess(AddressAction.SaveAddressType.SAVE_ADDRESS)
        }

        binding.bfmViews.bfmSaveButton.setDebouncedClickListener(600L) {
            binding.addressErrorAlertView.hideMessage()
            viewModel.addressRuleSaveProcess(AddressAction.SaveAddressType.SAVE_ADDRESS)
        }

        // collectLatest cancels a handler that is still running when a newer value arrives.
        collectOnLifecycle {
            viewModel.stateOut.collectLatest { AddressStateCollector(it) }
        }
        collectOnLifecycle {
            viewModel.texts.collectLatest { AddressStateCollector2(it) }
        }
        collectOnLifecycle {
            viewModel.uiEvent.collectLatest { AddressStateCollector3(it) }
        }
    }
}
