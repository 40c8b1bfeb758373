package cancelorder

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.quicklook.LayoutFragmentBase
import ui.util.setDebouncedClickListener
import app.util.viewBinding
import app.view.binding.FragmentCancelOrderReasonDialogBinding
import com.lcw.feature.checkout.domain.model.orderdetail.cancelreason.CancelReason
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

internal class CancelReasonDialogFragment : LayoutFragmentBase(25) {

    private val reasonViewModel: CancelReasonViewModel by viewModels()

    /** The binding of the view, built by CancelOrderReasonDialogBinder. */
    val binding: FragmentCancelOrderReasonDialogBinding by viewBinding(CancelOrderReasonDialogBinder())

    /** Told the chosen reason's id and the description typed when the cancel is confirmed. */
    var onReasonSelected: ((Long, String) -> Unit)? = null

    override fun onViewCreated(view: View, settings: Bundle?) {
        super.onViewCreated(view, settings)
        // These run in the view lifecycle scope, so they are cancelled when the view is destroyed.
        // Indices 0 to 2 select separate collectors.
        for (kind in 0..2) {
            viewLifecycleOwner.lifecycleScope.launch { CancelReasonLifecycleCollector(this@CancelReasonDialogFragment, this@CancelReasonDialogFragment, kind).collectLifecycle() }
        }

        // Both buttons use a 600 ms debounce window.
        binding.btnContinue.setDebouncedClickListener(600L, DiffItemCallback(this, 0))
        binding.btnCancel.setDebouncedClickListener(600L, DiffItemCallback(this, 1))

        // A tap on the picker asks the view model for the reasons, which come back as the picker.
        binding.selectionReason.setOnItemClickListener { viewModel.handleAction(CancelReasonAction.Load) }
        binding.etReasonForCancel.doAfterTextChanged {
            updateConfirmButton(this, viewModel.selectedReasonState.value.reason, it.toString())
        }
    }

    override val viewModel: CancelReasonViewModel get() {
        return reasonViewModel
    }

    companion object {
        /**
         * The binding delegate reads entry 0, so this must stay the binding property.
         */
        private val delegatedProperties: Array<KProperty<*>> = arrayOf(CancelReasonDialogFragment::binding)

        /** The dialog for [cancelReasons], which its view model reads as its argument "cancel_order_reason". */
        fun newInstance(cancelReasons: List<CancelReason>?): CancelReasonDialogFragment =
            CancelReasonDialogFragment().apply {
                arguments = bundleOf("cancel_order_reason" to ArrayList(cancelReasons.orEmpty()))
            }

        fun updateConfirmButton(fragment: CancelReasonDialogFragment, reason: CancelReason?, selectedReason: String) {
            // With no reason chosen, the button keeps its current enabled state.
            if (reason == null) return
            // Reasons that ask for a description need at least 5 characters of text.
            val isValid = !reason.isClientReasonDescriptionActive || selectedReason.trim().length >= 5
            fragment.binding.btnContinue.isEnabled = isValid
        }
    }
}
