package app.selection

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.callbacks.DispatchLambda
import app.binding2.FragmentAllCommentSortBinding
import app.locale.LocalizedStrings
import app.selection2.SelectionListAdapter
import app.sorting.ItemSelectedAction
import app.sorting.RefreshAction
import app.sorting.UiState
import app.sorting.ViewState
import app.util.viewBinding
import com.belrator.android.R
import com.lcw.feature.component.selection.model.SelectionListUiModel
import contactform.BaseHiltFragment
import textutil.fromHtml
import ui.lifecycle.launchAndRepeatWithViewLifecycle
import ui.util.setDebouncedClickListener

/**
 * The comments' sort options (route AllCommentSort, index 16 of its base): the options that the
 * comments screen left in the saved state, the chosen one sent back as the fragment result
 * SORT_SELECTED_REQUEST_KEY.
 */
class AllCommentSortFragment : BaseHiltFragment(16) {

    lateinit var stringResourceManager: LocalizedStrings

    val binding by viewBinding(FragmentAllCommentSortBinding::bind)

    override val viewModel: SelectionViewModel by viewModels()

    fun requireViewModel(): SelectionViewModel = viewModel

    /**
     * Lazy, so one adapter lives as long as the fragment and is reattached to each new recycler
     * view; a row's tap goes to the view model (DispatchLambda kind 15).
     */
    val commentSortAdapter by lazy { SelectionListAdapter(DispatchLambda(this, 15)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvSort.adapter = commentSortAdapter
        binding.imageViewClose.setDebouncedClickListener(600L) { navigator.navigateUp(analyticsComponent) }
        // The button applies the chosen option: the view model sends it back as AppliedAndDismiss.
        binding.ratingButton.setDebouncedClickListener(600L) {
            viewModel.handleIntent(ItemSelectedAction(commentSortAdapter.selectedPosition))
        }
        // Each collector runs while the view is at least STARTED.
        launchAndRepeatWithViewLifecycle { SelectionStartCollector(this@AllCommentSortFragment).collectSortState() }
        launchAndRepeatWithViewLifecycle { SelectionStartCollector(this@AllCommentSortFragment).collectViewState() }
        launchAndRepeatWithViewLifecycle { SelectionStartCollector(this@AllCommentSortFragment).collectEffects() }
        // Runs on every view creation, so the list reloads whenever the view is rebuilt.
        viewModel.handleIntent(RefreshAction)
    }

    /** Shows the options, the chosen one checked, and the sorting explanation when it applies. */
    fun render(uiState: UiState) {
        commentSortAdapter.selectedPosition = uiState.selectionList.indexOfFirst { it.selectionKey == uiState.selectedKey }
        commentSortAdapter.submitList(uiState.selectionList)
        commentSortAdapter.notifyDataSetChanged()
        binding.ivInfo.isVisible = uiState.showTitleIcon
        binding.llSortingAlgorithm.isVisible = uiState.isSortingAlgorithmVisible
        binding.tvSort.isVisible = uiState.showTitle || uiState.showTitleIcon
    }

    /** Shows the title, the button's text and the sorting explanation (HTML). */
    fun renderTexts(viewState: ViewState) {
        binding.tvSort.text = stringResourceManager.getString(R.string.sortComments)
        binding.ratingButton.text = viewState.buttonTitle
        binding.tvOrderInfo.text = viewState.sortingAlgorithmText.fromHtml()
    }

    /** Sends the chosen option to the comments screen and closes. */
    fun applyAndClose(item: SelectionListUiModel) {
        setFragmentResult(
            SORT_SELECTED_REQUEST_KEY,
            bundleOf(SORT_FILTER_KEY to item.selectionKey, SORT_FILTER_TYPE to item.selectionType, SORT_FILTER_VALUE to item.selectionValue))
        navigator.navigateUp(analyticsComponent)
    }

    companion object {
        const val SORT_SELECTED_REQUEST_KEY = "SORT_SELECTED_REQUEST_KEY"
        const val SORT_FILTER_KEY = "SORT_FILTER_KEY"
        const val SORT_FILTER_TYPE = "SORT_FILTER_TYPE"
        const val SORT_FILTER_VALUE = "SORT_FILTER_VALUE"
    }
}
