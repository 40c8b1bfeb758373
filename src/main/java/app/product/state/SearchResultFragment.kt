package app.product.state

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.util.viewBinding
import com.lcw.feature.precheckout.presentation.databinding.FragmentSearchResultBinding
import contactform.BaseHiltFragment
import dagger.hilt.android.AndroidEntryPoint
import productbox.ProductBoxAdapter
import ui.util.setDebouncedClickListener
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchResultFragment : BaseHiltFragment(6) {
    internal val binding by viewBinding(FragmentSearchResultBinding::bind)

    override val viewModel by viewModels<SearchResultViewModel>()

    /** The fragment's navigation controller: the base's analyticsComponent. */
    val navController: NavController
        get() = analyticsComponent

    /**
     * A favourite tap toggles the product, a product tap opens it, the quick look and combine
     * buttons open theirs; the labels are the view model's adapter strings.
     */
    internal val adapter: ProductBoxAdapter by lazy {
        ProductBoxAdapter(
            primaryClick = { product, position -> viewModel.handleAction(OnFavoriteClick(product, position)) },
            productDetailClick = { viewModel.handleAction(OnProductClick(it)) },
            // The adapter hands its secondary click to the box's combine button, its tertiary to the quick look icon.
            secondaryClick = { viewModel.handleAction(OnCombineClick(it)) },
            tertiaryClick = { viewModel.handleAction(OnQuickLookClick(it)) },
            isFavorite = { optionId -> viewModel.uiState.value.productList.any { it.optionId == optionId && it.isFavorite } },
            layoutType = -1,
            strings = viewModel.viewState.value.listAdapterStrings,
        )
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
