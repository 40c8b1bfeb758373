package app.categories.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import app.category.CategoryAdapter
import com.lcw.navigation.ScreenDestination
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
            onClick = { viewModel.onCategoryClick(it) }
        )
    }

    override val viewModel: CategoriesViewModel by viewModels()

    fun provideViewModel(): LoadingViewModel = viewModel

    override fun onPause() {
        super.onPause()
        // Keep the list scroll position so it can be restored when the view comes back.
        adapter.savedLayoutState = binding.rvCategories.layoutManager?.onSaveInstanceState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvCategories.adapter = adapter
        val recyclerView = binding.rvCategories
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })

        // The 600 ms debounce collapses rapid repeated taps into one.
        binding.clSearch.setDebouncedClickListener(600L) {
            navigator.navigateTo(findNavController(), ScreenDestination.Search())
        }

        binding.ivBarcode.setDebouncedClickListener(600L) {
            navigator.navigateTo(findNavController(), ScreenDestination.BarcodeSearch)
        }

        binding.ivVoice.setDebouncedClickListener(600L) {
            navigator.navigateTo(findNavController(), ScreenDestination.SpeechSearch)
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
                adapter.submitList(it.categories)
            }
        }

        launchAndRepeatWithViewLifecycle {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    // A category's subcategories open as a screen of their own.
                    is NavigateToSubCategory -> navigator.navigateToTopLevel(findNavController(), ScreenDestination.SubCategory)
                    // A category's page: its menus (the first commit's NavigateToCategory branch).
                    OpenCategoryProducts -> navigator.navigateTo(findNavController(), ScreenDestination.Category)
                    // The stylist's category (the first commit's NavigateToPelriRoProfile branch): its profiles.
                    OpenElsivaCategory -> navigator.navigateTo(findNavController(), ScreenDestination.PelriRoProfile)
                    // A guest is offered sign-in with the guest tab, as the main screen's choice.
                    is NavigateToAuthSelection ->
                        navigator.navigateTo(findNavController(), ScreenDestination.Auth(showGuestTab = true, isMainScreen = true))
                }
            }
        }

        setFragmentResultListener("KEY_SET_RESULT") { _, bundle ->
            // A sign-in made for the stylist goes on to its profiles (a missing key reads as false).
            if (bundle.getBoolean("KEY_SIGN_IN_ELSIVA")) navigator.navigateTo(findNavController(), ScreenDestination.PelriRoProfile)
        }
    }
}
