package app.selection

import app.selection2.SelectionListAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.belrator.android.R
import contactform.BaseHiltFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.FragmentAllCommentSortBinding
import app.util.viewBinding
import javax.inject.Inject
import app.locale.LocalizedStrings
import app.sorting.RefreshAction
import sorting.SortAction
import app.sorting.UiState
import app.sorting.ViewState
import tournament.launchAndRepeatWithViewLifecycle
import ui.util.setDebouncedClickListener
import util.fromHtml

@AndroidEntryPoint
class AllCommentSortFragment : BaseHiltFragment<AllCommentSortViewModel>() {

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    private val binding by viewBinding(FragmentAllCommentSortBinding::bind)
    override val viewModel: AllCommentSortViewModel by viewModels()
    /**
     * Lazy, so one adapter lives as long as the fragment and is reattached to each new recycler
     * view.
     */
    private val commentSortAdapter by lazy {
        SelectionListAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The 600 ms debounce stops rapid taps from sending repeated sort intents.
            sortAsc.setDebouncedClickListener(600L) {
                viewModel.handleIntent(SortAction.SortAscending)
            }
            sortDesc.setDebouncedClickListener(600L) {
                viewModel.handleIntent(SortAction.SortDescending)
            }
            doneButton.setOnClickListener {
                viewModel.handleIntent(SortAction.DoneClicked)
            }
        }

        binding.commentSortRecycler.adapter = commentSortAdapter

        // Each collector runs while the view is at least STARTED; failures are reported with the fragment tag.
        launchAndRepeatWithViewLifecycle {
            viewModel.uiState.collect { updateUiStateUi(it) }
        }
        launchAndRepeatWithViewLifecycle {
            viewModel.sortUiState.collect { updateSortUiStateUi(it) }
        }
        launchAndRepeatWithViewLifecycle {
            // Closing removes this screen from the parent's back stack.
            viewModel.closeEvent.collect { parentFragmentManager.popBackStack() }
        }
        // Runs on every view creation, so the list reloads whenever the view is rebuilt, for
        // example after returning from the back stack.
        viewModel.handleIntent(RefreshAction)
    }

    /**
     * Updates the UI based on changes to UI state properties.
     * @param uiState The updated [UiState] containing the current UI state.
     */
    private fun updateUiStateUi(uiState: UiState) {
        commentSortAdapter.submitList(uiState.selectionList)
        with(binding) {
            // The header stays visible when only the title icon is shown, even with the sort
            // controls hidden.
            headerContainer.isVisible = uiState.isSortingAlgorithmVisible || uiState.showTitleIcon
            sortingDivider.isVisible = uiState.isSortingAlgorithmVisible
            sortDesc.isVisible = uiState.isSortingAlgorithmVisible
            sortingTitle.isVisible = uiState.isSortingAlgorithmVisible
        }
    }

    /**
     * Updates the UI based on changes to the sort UI state.
     * @param sortUiState The updated [ViewState] containing the sort UI state.
     */
    private fun updateSortUiStateUi(sortUiState: ViewState) {
        with(binding) {
            title.text = stringResourceManager.getString(R.string.sortComments)
            doneButton.text = sortUiState.buttonTitle
            // The sorting text holds HTML markup and is rendered as styled text.
            sortingTitle.text = sortUiState.sortingAlgorithmText.fromHtml()
        }
    }
}
