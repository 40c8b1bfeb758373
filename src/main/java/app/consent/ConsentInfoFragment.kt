package app.consent

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.extension.toast
import app.util.viewBinding
import ui.util.setDebouncedClickListener
import com.lcw.common.presentation.databinding.FragmentConsentInfoBinding
import com.belrator.android.R
import kotlinx.coroutines.launch

// --- CONSENT INFO FRAGMENT ---
class ConsentInfoFragment : ConsentBaseFragment(1) {
    private val binding: FragmentConsentInfoBinding by viewBinding(ConsentInfoBinder)
    /**
     * Scoped to the parent fragment, so every child of that parent shares one ConsentViewModel;
     * this throws if the fragment has no parent fragment.
     */
    override val viewModel: ConsentViewModel by viewModels(ownerProducer = { requireParentFragment() })
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Cancelable ayarı
        val isCancelable = arguments?.getBoolean("isCancelable", true) ?: true
        // When there are no arguments or no "isCancelable" key, the dialog counts as cancelable
        // and the close button shows.
        binding.closeButton.isVisible = isCancelable

        // Listeners
        binding.acceptAllButton.setDebouncedClickListener(600L) { viewModel.onEvent(OnAcceptAllClicked) }
        binding.saveChoicesButton.setDebouncedClickListener(600L) { viewModel.onEvent(OnSaveChoicesClicked) }
        binding.policySettingsButton.setDebouncedClickListener(600L) {
            // The settings page in the sheet's container, above this page (its back comes back here)
            showPolicySettings()
        }
        // The close button only dismisses when the parent is a DialogFragment; otherwise it does
        // nothing.
        binding.closeButton.setDebouncedClickListener(600L) { 
            (parentFragment as? DialogFragment)?.dismiss()
        }
        
        // Event Observation
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle, so collection stops when the view is destroyed and
            // starts again with each new view.
            viewModel.events.collect { event ->
                when (event) {
                    is ConsentEvent.ShowSettings -> showPolicySettings()
                    is ConsentEvent.Dismiss -> {
                        // Dialog'u kapat
                        (parentFragment as? DialogFragment)?.dismiss()
                    }
                    is ConsentEvent.ShowToast -> {
                        requireContext().toast(event.message)
                    }
                }
            }
        }
    }

    /**
     * Opens the policy settings in the sheet's container; this page stays (hidden), so its
     * collector closes the sheet when a choice there is kept.
     */
    private fun showPolicySettings() {
        parentFragmentManager.beginTransaction().hide(this)
            .add(R.id.bottomSheetFragmentContainer, PolicySettingsFragment()).addToBackStack(null).commit()
    }
}
