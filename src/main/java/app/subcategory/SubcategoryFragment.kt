/*
 * Shows categories with their child categories and turns view model actions into navigation. While
 * the view is started, two coroutines run. One collects uiState, marks each category's first
 * child, then submits the list to the adapter. The other collects actionFlow, maps each action to
 * a destination and navigates to it. Failures other than cancellation in either coroutine are
 * reported, and destroying the view clears the view model's tempStore.
 */
package app.subcategory

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import app.analytics.AnalyticsLogger
import app.store2.LayoutFragmentBase
import app.store2.StoreActionLambda
import failures.TaggedFailure as FlowCollectionError
import kotlin.coroutines.cancellation.CancellationException
import reporting.reportError
import app.util.viewBinding
import app.binding2.FragmentSubcategoryBinding
import com.lcw.navigation.ScreenDestination
import ui.subcategory.SubcategoryAdapter
import ui.util.setDebouncedClickListener

import kotlinx.coroutines.launch

/**
 * Displays the subcategory screen with its nested subcategories.
 */
class SubcategoryFragment :
    LayoutFragmentBase(11) {

    private val binding by viewBinding(FragmentSubcategoryBinding::bind)

    override val viewModel by viewModels<SubcategoryViewModel>()

    /**
     * This is lazy on the fragment, so one adapter is kept across view recreations and is attached
     * again in each onViewCreated.
     */
    private val adapter by lazy {
        SubcategoryAdapter(HashMap(), StoreActionLambda(this, 15))
    }

    override fun onDestroyView() {
        // The view model already copied Category and CategoryNames out of tempStore when it was
        // built, so its own fields keep those values.
        viewModel.tempStore.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            subCategoryRecyclerView.adapter = adapter

            backImageView.setDebouncedClickListener(600L) {
                findNavController().popBackStack()
            }
            searchImageView.setDebouncedClickListener(600L) { }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // Collection starts each time the view reaches STARTED and is cancelled when it
                // stops, so no list is submitted while the view is stopped.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collect { uiState ->
                        (uiState.category.categories?.mapIndexed { index, categories ->
                            val flag = if (index != 0) {
                                // Only categories after the first can get a selected-parent flag,
                                // and a null child list gives false. With [A, B] where one of B's
                                // children is selected, B's first child gets isParentSelected true
                                // and A's first child gets false.
                                categories.childCategories?.any { it.isSelected }
                            } else {
                                false
                            } ?: false

                            // The first child object is changed in place, so the list passed to
                            // submitList carries these fields. Categories with a null child list
                            // are left as they are.
                            categories.childCategories?.let {
                                it[0].parentCategoryName = categories.categoryName
                                it[0].level = 0
                                it[0].isFirstChild = true
                                it[0].isParentSelected = flag
                            }
                            categories
                        }?.let { list ->
                            adapter.submitList(list)
                        })
                    }
                }
            }.onFailure {
                // Cancellation is rethrown so that stopping the lifecycle ends the coroutine
                // normally. Any other failure is reported with the fragment tag, or an empty
                // string when the tag is null.
                if (it is CancellationException) throw it
                reportError(FlowCollectionError(tag ?: ""), AnalyticsLogger)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.actionFlow.collect { action ->
                        when (action) {
                            is NavigateToCombineList -> {
                                ScreenDestination.ProductList(viewKey = action.viewKey)
                            }

                            is NavigateToProductList -> {
                                // The key is the view model's categoryNames in reverse order,
                                // joined by ^. Names [Women, Dresses] give Dresses^Women.
                                ScreenDestination.ProductList(
                                    viewKey = viewModel.categoryNames.reversed()
                                        .joinToString("^") {
                                            it
                                        })
                            }

                            is OpenObleTia -> {
                                ScreenDestination.ObleTia(url = action.redirectUrl)
                            }
                        }.run {
                            // The route from whichever branch matched is passed to navigate.
                            findNavController().navigate(this)
                        }
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                reportError(FlowCollectionError(tag ?: ""), AnalyticsLogger)
            }
        }
    }

}
