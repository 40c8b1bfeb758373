package app.collection.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding2.EditCollectionBinding
import app.collection.sheet.SimplifiedCollectionBottomSheet
import app.checkout.address.HiltBaseFragment
import app.holder.EditFavoriteAdapter
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import app.util.viewBinding
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

/**
 * The edit-collection screen (HiltBaseFragment index 16, layout fragment_edit_collection): hides
 * the bottom bar, lists the collection's products and collects the view model's ui state, toolbar
 * state and events (collectEditCollection's kinds 0, 1 and 2).
 */
class EditCollectionFragment : HiltBaseFragment(16) {

    lateinit var bottomNavigationState: BottomNavigationStateManager

    override val viewModel: EditCollectionViewModel by viewModels()

    /** The view model under the name the result listener reads it by. */
    val viewModelHolder: Lazy<EditCollectionViewModel> = lazy { viewModel }

    /** A tapped product goes to the view model as a selection. */
    val adapter = lazy { EditFavoriteAdapter { viewModel.onIntent(OnItemClick(it)) } }

    private val binding by viewBinding(EditCollectionBindFunction)

    fun requireBinding(): EditCollectionBinding = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomNavigationState.setState(BottomNavigationState.HIDE)
        binding.rvProductList.adapter = adapter.value
        // The toolbar's buttons: submit the selection, delete the selected products or the collection, back.
        binding.btnFirst.setDebouncedClickListener(600L) { viewModel.onIntent(SubmitIntent) }
        binding.btnDeleteCollection.setDebouncedClickListener(600L) { viewModel.onIntent(DeleteCollectionRequestIntent) }
        binding.btnClose.setDebouncedClickListener(600L) { viewModel.onIntent(ShowDeleteDialogIntent) }
        binding.ivBackButton.setDebouncedClickListener(600L) { viewModel.onIntent(BackPressIntent) }
        binding.btnSecond.setDebouncedClickListener(600L) { viewModel.onIntent(BackPressIntent) }
        // The collection picked on the move's collection list sheet (shown on the same fragment manager).
        setFragmentResultListener(SimplifiedCollectionBottomSheet.RESULT_KEY, EditCollectionResultListener(this, 2))
        for (kind in 0..2) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    EditCollectionCollectLambda(kind, this@EditCollectionFragment).collect(this)
                }
            }
        }
    }

    companion object {
        /** The binding delegate's property, as the effect handler reads it. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(EditCollectionFragment::binding)
    }
}
