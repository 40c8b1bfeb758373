/*
 * Shows a result dialog whose view model belongs to the parent fragment, so the sheet and its
 * parent share one instance and its state. Button taps become actions on that view model, and its
 * two state flows are collected and drawn through ExploreResultRender. On destroy it empties the
 * saved store that the view model reads its product and sizes from.
 */
package explore.result

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.masterpass.otp.BaseDialogFragment
import com.lcw.feature.precheckout.presentation.databinding.FragmentExploreResultBinding
import app.util.viewBinding
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

class ExploreResultFragment : BaseDialogFragment(7) {

    val binding by viewBinding(FragmentExploreResultBinding::bind)

    /**
     * The store comes from the parent. The parent's default factory and creation extras are used
     * when it offers them; otherwise this fragment's factory and empty extras are used. Either
     * way, both fragments receive the same instance.
     */
    private val viewModel by createViewModelLazy(
        viewModelClass = ExploreResultViewModel::class,
        storeProducer = {
            owner.value.viewModelStore
        },
        factoryProducer = {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        extrasProducer = {
            (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
    )

    /**
     * This is resolved only on first use, because requireParentFragment throws until the fragment
     * is attached. Reading viewModel before attachment would therefore fail.
     */
    private val owner = lazy(LazyThreadSafetyMode.NONE) {
        { requireParentFragment() }
            .invoke() as ViewModelStoreOwner
    }

    override fun onDestroy() {
        // This runs before the super call, while the parent-scoped view model is still reachable.
        viewModel.tempStore.clear()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button is debounced with a 600 ms window to hold back rapid repeat taps.
        binding.closeButton.setDebouncedClickListener(600L) {
            viewModel.onActionSelected(ExploreResultClose)
        }

        binding.exploreAgainButton.setDebouncedClickListener(600L) {
            viewModel.onActionSelected(ExploreResultClose)
        }

        // Cancel either adds to the basket or simply closes, depending on the button control
        // currently held in the view model's state.
        binding.actionButton.setDebouncedClickListener(600L) {
            viewModel.onActionSelected(ExploreResultCancel)
        }

        // The collectors run in the view's lifecycle scope, so they stop when the view is
        // destroyed. A fresh renderer is built for each emission.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.productState.collect { productViewState ->
                ExploreResultRender(this@ExploreResultFragment).renderNotFound(productViewState)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow.collect { uiState ->
                ExploreResultRender(this@ExploreResultFragment).renderFound(uiState)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow.collect { uiState ->
                ExploreResultRender(this@ExploreResultFragment).renderFound(uiState)
            }
        }
    }

    companion object {
        /** The tag the sheet is shown under. */
        const val TAG = "ExploreResultFragment"
    }
}
