package app.product.state

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lcw.feature.precheckout.presentation.databinding.FragmentSearchResultBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchResultFragment : BaseFragment() {
    private val binding by viewBinding(FragmentSearchResultBinding::bind)

    override val viewModel by viewModels<SearchResultViewModel>()

    internal val adapter: ProductBoxAdapter by lazy {
        ProductBoxAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the stored search result when the fragment is destroyed, so it is not read back on
        // a later visit.
        viewModel.handleAction(BasketArgs)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A 600 ms debounce keeps a double tap from popping the back stack twice.
        binding.categoryButton.setDebouncedClickListener(600L) {
            navController.popBackStack()
        }

        binding.newPhotoButton.setDebouncedClickListener(600L) {
            navController.popBackStack()
        }

        binding.recyclerView.adapter = adapter

        // Each collector gets its own coroutine because collect suspends. Chaining them in one
        // coroutine would never reach the later ones.
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollector {
                navigationCollector()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollector {
                screenUiStateCollector()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleCollector {
                loadingStateCollector(viewModel, binding.loadingContainer)
            }
        }
    }

}
