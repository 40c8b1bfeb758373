package app.categories.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.category.CategoryAdapter
import app.support.setFragmentResultListener
import com.lcw.feature.precheckout.presentation.databinding.FragmentCategoriesBinding
import contactform.BaseHiltFragment
import app.util.viewBinding
import ui.lifecycle.launchAndRepeatWithViewLifecycle
import ui.loading.LoadingViewModel
import ui.util.setDebouncedClickListener

class CategoriesFragment : BaseHiltFragment(15) {

    private val binding by viewBinding(FragmentCategoriesBinding::bind)

    /**
     * Lazy and held by the fragment, so the same adapter and its saved layout state outlive a
     * destroyed view and are reused when the view is recreated.
     */
    private val adapter by lazy {
        CategoryAdapter(
            onClick = { }
        )
    }

    private val viewModel: CategoriesViewModel by viewModels()

    override fun provideViewModel(): LoadingViewModel = viewModel

    override fun onPause() {
        super.onPause()
        // Keep the list scroll position so it can be restored when the view comes back.
        adapter.savedLayoutState = binding.rvCategories.layoutManager?.onSaveInstanceState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvCategories.adapter = adapter

        // The 600 ms debounce collapses rapid repeated taps into one.
        binding.clSearch.setDebouncedClickListener(600L) {
        }

        binding.ivBarcode.setDebouncedClickListener(600L) {
        }

        binding.ivVoice.setDebouncedClickListener(600L) {
        }

        // Each collector is tied to the view lifecycle, so updates to binding stop when the view
        // goes away and resume when it returns.
        launchAndRepeatWithViewLifecycle {
            viewModel.searchState.collect {
                binding.tvSearch.text = it.searchText
                // Voice icon visibility follows searchState, not the isVoiceSearchEnabled flag in
                // uiState.
                binding.ivVoice.isVisible = it.isVoiceSearchEnabled
                binding.ivBarcode.isVisible = it.isBarcodeSearchEnabled
            }
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.uiState.collect {
                adapter.setItems(it.categories)
            }
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.eventFlow.collect { }
        }

        setFragmentResultListener("KEY_SET_RESULT") { _, _ ->
        }
    }
}
