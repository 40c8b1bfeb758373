/*
 * Extension functions on FilterFragment that draw the view model's two state streams; they are
 * called from the fragment's collectors. renderViewState sets the title texts and the
 * show-products action, and it rebuilds the exit popup's arguments and callbacks. renderUiState
 * sets which controls are enabled and submits the expandable list unless the state came from
 * clearing a single filter.
 */
package product.filter

import lottie.listener.ButtonOrientation
import app.util.BundleFactory.bundleOf
import com.lcw.feature.widget.PopupDialogArgs
import com.belrator.android.R

internal suspend fun FilterFragment.renderViewState(viewState: FilterViewState) {
    binding.tvFilterAndSort.run {
        text = viewState.filterAndSortTitle
        // The same title is formatted into a localized accessibility template, so screen readers
        // announce it in the template's wording.
        contentDescription = stringResourceManager.getFormattedString(R.string.accessibilityOrdersSelectedTab, viewState.filterAndSortTitle)
    }
    binding.btnFilterShowProduct.setTextAndClick(stringResourceManager.getString(R.string.resultList)) {
        viewModel.handleAction(FilterEvent.Apply)
    }
    bottomSheetPopup.run {
        // The arguments are replaced on each view state, so the popup shows the latest state's
        // texts the next time it is displayed.
        arguments =
            bundleOf(
                Pair(
                    "POPUP_DIALOG_ARGS",
                    PopupDialogArgs(
                        positiveButtonText = viewState.positiveButtonText,
                        negativeButtonText = viewState.negativeButtonText,
                        description = viewState.subDescription,
                        thirdButtonText = viewState.thirdButtonText,
                        buttonOrientation = ButtonOrientation.HORIZONTAL,
                        secondaryStartImage = null
                    )
                )
            )

        // The exit popup: apply the choices, or leave without them.
        positiveCallback = {
            viewModel.handleAction(FilterEvent.OnBackPressed(true))
        }

        negativeCallback = {
            viewModel.handleAction(FilterEvent.OnBackPressed(false))
        }
    }
}

internal suspend fun FilterFragment.renderUiState(uiState: FilterUiState) {
    // The button is enabled if either flag is true; for example, false and true gives an enabled
    // button.
    binding.btnFilterShowProduct.isEnabled = uiState.showNoSortText || uiState.showNoFilterText
    binding.txtCleanFilter.run {
        isEnabled = uiState.filterViewEnabled
        text = stringResourceManager.getString(R.string.cleanFilter)
    }

    // When the state comes from clearing one specific filter, the adapter keeps its current items
    // and no scroll action is passed.
    if (!uiState.fromClearSpecificFilterClick) {
        adapter.submitList(
            uiState.expandableList,
            ScrollToFirstHeader(uiState, this)
        )
    }
}
