/*
 * Pushes edit-collection state into the fragment's views: bindUiState takes the product list and
 * the empty-state texts and flag, and bindViewState takes the title and the button bar. The two
 * methods set separate properties, except for close, whose visibility comes from the UI state and
 * whose text comes from the view state.
 */
package app.collection.ui

import androidx.core.view.isVisible
import app.holder.EditFavoriteAdapter

class CollectionStateBinder(
    private val binding: EditCollectionFragment,
    private val mode: Int
) {

    /**
     * The empty flag shows emptyLayout, emptyIcon, deleteCollection and close when it is true.
     */
    fun bindUiState(uiState: EditCollectionUiState) {
        val productList = uiState.productList
        val emptyMessageTitle = uiState.emptyMessageTitle
        val emptyMessageDescription = uiState.emptyMessageDescription
        val isEmptyLayoutVisible = uiState.isEmptyLayoutVisible

        (binding.adapter.value as EditFavoriteAdapter).submitList(productList)
        // The title view shows the empty-state title, while the collection's name goes to
        // collectionName in bindViewState.
        binding.requireBinding().title.text = emptyMessageTitle
        binding.requireBinding().emptyMessageDescription.text = emptyMessageDescription
        binding.requireBinding().emptyLayout.isVisible = isEmptyLayoutVisible
        binding.requireBinding().deleteCollection.isVisible = isEmptyLayoutVisible
        binding.requireBinding().close.isVisible = isEmptyLayoutVisible
        binding.requireBinding().emptyIcon.isVisible = isEmptyLayoutVisible
    }

    fun bindViewState(viewState: EditCollectionViewState) {
        val title = viewState.title
        val closeButtonText = viewState.closeButtonText
        val removeAllButtonText = viewState.firstButtonText
        val deleteCollectionButtonText = viewState.deleteCollectionButtonText
        val deleteButtonText = viewState.secondButtonText
        val removeAllEnabled = viewState.firstButtonEnabled
        val addSelectedEnabled = viewState.secondButtonEnabled
        val removeAllVisibility = viewState.secondButtonVisibility
        val deleteCollectionButtonVisibility = viewState.deleteCollectionButtonVisibility

        // Texts land as follows: firstButtonText goes to btnFirst, closeButtonText to btnSecond,
        // deleteCollectionButtonText to close, and secondButtonText to btnDeleteCollection.
        binding.requireBinding().collectionName.text = title
        binding.requireBinding().btnFirst.text = removeAllButtonText
        binding.requireBinding().btnSecond.text = closeButtonText
        binding.requireBinding().close.text = deleteCollectionButtonText
        binding.requireBinding().btnFirst.isEnabled = removeAllEnabled
        binding.requireBinding().btnSecond.isEnabled = addSelectedEnabled
        binding.requireBinding().btnSecond.isVisible = removeAllVisibility
        binding.requireBinding().btnDeleteCollection.text = deleteButtonText
        // btnDeleteCollection and btnFirst never show together: when
        // deleteCollectionButtonVisibility is true, the delete button appears and btnFirst hides,
        // and when it is false the reverse happens.
        binding.requireBinding().btnDeleteCollection.isVisible = deleteCollectionButtonVisibility
        binding.requireBinding().btnFirst.isVisible = !deleteCollectionButtonVisibility
    }
}
