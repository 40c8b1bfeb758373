/*
 * Shows the saved cards list, and the adapter's delete taps go to the view model's handleAction,
 * which turns a card row into a confirm-delete request. The viewModels delegate creates the view
 * model lazily, and the overridden viewModel property exposes it. Once the view is ready, three
 * collector coroutines start in the view lifecycle scope.
 */
package checkout.savedcards

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.viewBinding
import app.checkout.address.HiltBaseFragment
import com.lcw.feature.checkout.presentation.databinding.FragmentMySavedCardsBinding
import app.savedcards.CardsAdapter
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

class SavedCardsFragment() : HiltBaseFragment(19) {
    val binding by viewBinding(FragmentMySavedCardsBinding::bind)

    val viewModelLazy = viewModels<SavedCardsViewModel>()

    /**
     * Lazy in a fragment field, so one adapter instance is reused if the view is recreated.
     */
    private val adapter by lazy {
        CardsAdapter(onDeleteClick = {
            viewModel.handleAction(it)
        })
    }

    override val viewModel: SavedCardsViewModel
        get() = viewModelLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        binding.addCardButton.setDebouncedClickListener(600L) {
        }
        binding.continueButton.setDebouncedClickListener(600L) {
        }

        // Launched on viewLifecycleOwner's scope, so each coroutine is cancelled when the view is
        // destroyed and started again by the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch { SavedCardsLifecycleCollector(0, this@SavedCardsFragment) }
        viewLifecycleOwner.lifecycleScope.launch { SavedCardsLifecycleCollector(1, this@SavedCardsFragment) }
        viewLifecycleOwner.lifecycleScope.launch { SavedCardsLifecycleCollector(2, this@SavedCardsFragment) }

    }
}
