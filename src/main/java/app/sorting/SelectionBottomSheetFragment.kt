/*
 * Shows a bottom sheet of selectable entries that passes every row and button tap to
 * SelectionViewModel as an action and draws what the model publishes. onViewCreated wires the
 * clicks and then starts three collectors on the view's lifecycle. sheetState fills the title
 * texts, listState sets visibility and the rows, and actionFlow carries one-time effects. Finally
 * it sends RefreshAction so the model copies the argument's selected entry into its list state.
 * The caller sets listener, which receives the applied entry just before the sheet closes.
 */
package app.sorting

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.quicklook.LayoutFragmentBase
import app.util.viewBinding
import ui.util.setDebouncedClickListener
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.component.selection.model.SelectionUiModel
import com.lcw.feature.databinding.FragmentSelectionBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SelectionBottomSheetFragment : LayoutFragmentBase() {
    /**
     * When this is null, applying just closes the sheet. It is not part of the arguments, so a
     * sheet the system recreates starts with it null.
     */
    var listener: ((SelectionListUiModel) -> Unit)? = null
    private val binding: FragmentSelectionBottomSheetBinding by viewBinding(FragmentSelectionBottomSheetBinding::bind)
    override val viewModel: SelectionViewModel by viewModels()

    /** The sheet's layout, which its binding binds (the base is given no layout index). */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(com.belrator.android.R.layout.fragment_selection_bottom_sheet, container, false)

    /** The view model under the name the row's tap (app.callbacks.DispatchLambda 17) reads it by. */
    fun requireSheetViewModel(): SelectionViewModel = viewModel

    /**
     * Created lazily on first use and kept for the fragment's lifetime; a row tap becomes an
     * OnItemClicked action, and the model decides the new list state.
     */
    private val adapter: SelectionAdapter by lazy {
        SelectionAdapter(
            onItemClickListener = { item ->
                viewModel.onAction(OnItemClicked(item))
            },
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            btnNegative.setDebouncedClickListener(600L) {
                viewModel.onAction(SelectionNegativeButtonClicked)
            }
            btnPositive.setDebouncedClickListener(600L) {
                viewModel.onAction(SelectionPositiveButtonClicked)
            }
            // Neutral closes directly without an action, so the listener is not called.
            btnNeutral.setDebouncedClickListener(600L) {
                dismiss()
            }
            selectionRecyclerView.adapter = adapter
        }

        // All three collectors are bound to the view's lifecycle, so they end when the view is
        // destroyed. Collecting sheetState runs its onStart, which fills the texts from the
        // argument.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sheetState.collect { sheetState ->
                with(binding) {
                    tvTitle.text = sheetState.title
                    // Both title views get the same text; their visibility comes from showTitle in
                    // the list collector below.
                    tvTitleSort.text = sheetState.title
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.listState.collect { uiState ->
                with(binding) {
                    tvTitle.isVisible = uiState.showTitle
                    tvTitleSort.isVisible = uiState.showTitle
                    divider.isVisible = uiState.isSortingAlgorithmVisible
                    cardSortedAlgorithm.isVisible = uiState.isSortingAlgorithmVisible
                    ivTitleIcon.isVisible = uiState.showTitleIcon
                    // Every list emission reapplies all visibility flags as well as the rows.
                    adapter.submitList(uiState.itemList)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Effects arrive from an unbuffered channel, so the model's sends wait here until this
            // collector is running.
            viewModel.actionFlow.collect { effect ->
                when (effect) {
                    is AppliedAndDismiss -> {
                        // The entry goes to the listener before the sheet is dismissed.
                        listener?.invoke(effect.selectedItem)
                        dismiss()
                    }
                    // With no entry chosen yet the index is -1, which has no row to scroll to
                    // (the list's scroller refuses it).
                    is ItemSelectedAction -> if (effect.index >= 0) {
                        binding.selectionRecyclerView
                            .smoothScrollToPosition(effect.index)
                    }
                }
            }
        }
        // Sent after the collectors are launched; it sets selectedKey and selectedItem in the list
        // state that applying later reads.
        viewModel.onAction(RefreshAction)
    }

    companion object {
        /** The sheet for [model], which its view model reads as the argument "ARG_SELECTION_UI_MODEL". */
        fun newInstance(model: SelectionUiModel): SelectionBottomSheetFragment =
            SelectionBottomSheetFragment().apply { arguments = bundleOf("ARG_SELECTION_UI_MODEL" to model) }
    }
}
