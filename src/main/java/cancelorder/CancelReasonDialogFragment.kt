package cancelorder

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.lazy.layout.c0_2
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.widget.MultiTargetTextWatcher
import app.store2.StoreActionLambda
import app.quicklook.LayoutFragmentBase
import ui.util.setDebouncedClickListener
import app.util7.ByteUtil
import app.view.binding.FragmentCancelOrderReasonDialogBinding
import com.lcw.feature.checkout.domain.model.orderdetail.cancelreason.CancelReason
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty

internal class CancelReasonDialogFragment : LayoutFragmentBase(25) {

    private val reasonViewModel: CancelReasonViewModel by viewModels()

    /**
     * The binding is resolved on each access through the delegate, keyed by
     * delegatedProperties[0].
     */
    val binding: FragmentCancelOrderReasonDialogBinding get() = bindingDelegate.provideViewBinding(this, delegatedProperties[0])

    private val bindingDelegate = ByteUtil.viewBinding(this, ViewEventFlow)

    private var checkoutDependencies: c0_2? = null

    override fun onViewCreated(view: View, settings: Bundle?) {
        super.onViewCreated(view, settings)
        var lifecycleOwner = viewLifecycleOwner
        // These run in the view lifecycle scope, so they are cancelled when the view is destroyed.
        // Indices 0 to 2 select separate collectors.
        lifecycleOwner.lifecycleScope.launch(block = CancelReasonLifecycleCollector(this, null, this, 0))

        lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch(block = CancelReasonLifecycleCollector(this, null, this, 1))

        lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch(block = CancelReasonLifecycleCollector(this, null, this, 2))

        // Both buttons use a 600 ms debounce window.
        binding.btnContinue.setDebouncedClickListener(600L, DiffItemCallback(this, 0))
        binding.btnCancel.setDebouncedClickListener(600L, DiffItemCallback(this, 1))

        binding.selectionReason.setOnItemClickListener(StoreActionLambda(this, 22))
        binding.etReasonForCancel.addTextChangedListener(MultiTargetTextWatcher(this, 22))
    }

    override val viewModel: CancelReasonViewModel get() {
        return reasonViewModel
    }

    companion object {
        /**
         * The binding delegate reads entry 0, so this must stay the binding property.
         */
        private val delegatedProperties: Array<KProperty<*>> = arrayOf(CancelReasonDialogFragment::binding)

        fun updateConfirmButton(fragment: CancelReasonDialogFragment, reason: CancelReason?, selectedReason: String) {
            // With no reason chosen, the button keeps its current enabled state.
            if (reason == null) return
            // Reasons that ask for a description need at least 5 characters of text.
            val isValid = !reason.isClientReasonDescriptionActive || selectedReason.trim().length >= 5
            fragment.binding.btnContinue.isEnabled = isValid
        }
    }
}
