/*
 * Bottom sheet of actions on one collection. Each option's click is debounced to 600 ms and
 * becomes an action for EditCollectionViewModel. Three coroutines tied to the view lifecycle pass
 * the model's labels, option visibility and events to EditCollectionResultHandler. Handling an
 * event sends a fragment result and dismisses the sheet.
 */
package app.actions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.quicklook.LayoutFragmentBase
import app.util.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

class EditCollectionBottomSheet : LayoutFragmentBase(8) {
    internal val binding by viewBinding(EditCollectionBindingFunction.BINDING)

    override val viewModel: EditCollectionViewModel by viewModels()

    companion object {
        // These are the names of the fragment results; the handler passes the same strings as
        // literals.
        const val RESULT_ADD_NEW_PRODUCT = "RESULT_ADD_NEW_PRODUCT"
        const val RESULT_DELETE_COLLECTION = "RESULT_DELETE_COLLECTION"
        const val RESULT_RENAME_COLLECTION = "RESULT_RENAME_COLLECTION"
        const val RESULT_MOVE_COLLECTION = "RESULT_MOVE_COLLECTION"
        const val RESULT_SHARE_COLLECTION = "RESULT_SHARE_COLLECTION"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setDebouncedClickListener(binding.tvAddNewProduct, 600L, action = { viewModel.handleAction(ClickAddNewProduct) })
        setDebouncedClickListener(binding.tvShareCollection, 600L, action = { viewModel.handleAction(ClickShareCollection) })
        // The delete option sends ClickRemoveProduct, which ends as the RESULT_DELETE_COLLECTION
        // result.
        setDebouncedClickListener(binding.tvDeleteCollection, 600L, action = { viewModel.handleAction(ClickRemoveProduct) })
        setDebouncedClickListener(binding.tvMoveProductAnotherCollection, 600L, action = { viewModel.handleAction(ClickMoveProduct) })
        setDebouncedClickListener(binding.tvRenameCollection, 600L, action = { viewModel.handleAction(ClickRenameCollection) })

        // A tap on the root view closes the sheet without sending any result.
        setDebouncedClickListener(binding.root, 600L, action = { dismiss() })

        // Index 0, 1 and 2 tell the handler which flow it collects. collectLatest cancels an
        // unfinished handling when a newer value arrives, and collection stops with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest(EditCollectionResultHandler(0, this@EditCollectionBottomSheet))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.optionsState.collectLatest(EditCollectionResultHandler(1, this@EditCollectionBottomSheet))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collectLatest(EditCollectionResultHandler(2, this@EditCollectionBottomSheet))
        }
    }
}
