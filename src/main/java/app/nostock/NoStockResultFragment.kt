/*
 * Shows the result dialog that follows a no-stock request. While the view is at least STARTED, it
 * collects three flows from NoStockResultViewModel: fixed texts, the similar-product state and
 * one-off events. Clicks go to the view model's dispatch, except the close icon, which dismisses
 * directly. The shared store is cleared when the view is destroyed, unless the activity is only
 * changing configuration.
 */
package app.nostock

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lcw.feature.databinding.FragmentNoStockResultBinding
import app.masterpass.otp.BaseDialogFragment
import app.locale.LocalizedStrings
import ui.util.setDebouncedClickListener
import app.util.viewBinding
import kotlinx.coroutines.launch

class NoStockResultFragment : BaseDialogFragment(16) {
    lateinit var stringProvider: LocalizedStrings
    private val binding by viewBinding(FragmentNoStockResultBinding::bind)
    /**
     * viewModels() scopes the view model to this fragment, so it and its tempStore survive a
     * configuration change.
     */
    private val viewModel: NoStockResultViewModel by viewModels()

    companion object {}

    /**
     * The store is kept on a configuration change, which the view model survives. Its lazy
     * noStockUiModel keeps any value it read before the store was cleared.
     */
    override fun onDestroyView() {
        if (activity?.isChangingConfigurations != true) viewModel.tempStore.clear()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // repeatOnLifecycle cancels this collector on STOP and restarts it on START, so the
        // binding is only written while the view is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { state ->
                    with(binding) {
                        tvTitle.text = state.title
                        btnContinueShopping.text = state.continueShopping
                        btnSeeSimilarProduct.text = state.seeSimilarProduct
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    binding.btnSeeSimilarProduct.isEnabled = state.similarProducts == null
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The event flow is backed by an unlimited channel, so a Dismiss sent while the
                // view is stopped stays buffered until collection resumes.
                viewModel.event.collect { event ->
                    if (event is NoStockResultUiEvent.Dismiss) dismiss()
                }
            }
        }

        with(binding) {
            // Continue shopping does not dismiss here; it travels through dispatch and comes back
            // as a Dismiss event on the collector above.
            btnContinueShopping.setDebouncedClickListener(600) {
                viewModel.dispatch(NoStockResultEvent.ContinueShopping)
            }
            btnSeeSimilarProduct.setDebouncedClickListener(600) {
                viewModel.dispatch(NoStockResultEvent.SeeSimilarProduct)
            }
            ivClose.setDebouncedClickListener(600) { dismiss() }
        }
    }

}
