/*
 * Shows the favourites in an editable grid and turns taps, button presses and sheet results into
 * actions for FavoriteEditViewModel, which owns all selection state. Data comes back through three
 * flows collected for the view's lifetime: view texts, the item list for the adapter, and one-off
 * events that open sheets and popups or navigate. Sheets answer through fragment results that
 * become further actions, so picking, creating or confirming runs view model, event, sheet,
 * result, action. The result listeners are registered in onViewCreated, so each new view sets them
 * up again.
 */
package editfavorite

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.address.HiltBaseFragment
import app.collection.create.CreateCollectionBottomSheet
import app.collection.sheet.SimplifiedCollectionBottomSheet
import app.collection.ui.LoadMoreListener
import com.lcw.navigation.ScreenDestination
import favoriteresult.dialog.FavoriteResultDialog
import ui.decoration.GridSpacingItemDecoration
import app.holder.EditFavoriteAdapter
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import app.util.viewBinding
import ui.util.setDebouncedClickListener
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.lcw.feature.precheckout.presentation.databinding.FragmentEditFavoriteBinding
import com.belrator.android.R
import com.lcw.feature.widget.PopupDialogArgs
import lottie.listener.PopupDialogFragment
import kotlinx.coroutines.launch

/** The name the favourites route and the merged lambdas know this screen by. */
typealias FavoriteEditFragment = EditFavoriteFragment

/**
 * Edits the favorites list: item selection, deleting the selection and adding it to a collection,
 * all sent to the view model as actions. HiltBaseFragment's index 28 casts to this name.
 */
class EditFavoriteFragment : HiltBaseFragment(28) {
    /**
     * Read first thing in onViewCreated, so it must be assigned before the view is built; reading
     * it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var bottomNavigationStateManager: BottomNavigationStateManager

    /**
     * Scoped to this fragment, so selection and loaded pages survive configuration changes but not
     * leaving the screen for good.
     */
    override val viewModel: FavoriteEditViewModel by viewModels()

    val binding by viewBinding(FragmentEditFavoriteBinding::bind)

    /** A tapped favourite goes to the view model as a selection. */
    private val favoriteEditAdapter: EditFavoriteAdapter by lazy {
        EditFavoriteAdapter { viewModel.onAction(OnItemClick(it)) }
    }

    /**
     * Held as one instance; the checkbox's new checked state becomes a select-all or clear-all of
     * every item in the view model.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onAction(SelectAllAction(isChecked))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomNavigationStateManager.setState(BottomNavigationState.HIDE)
        val itemSpaceDecoration = GridSpacingItemDecoration(
            spacing = resources.getDimensionPixelSize(R.dimen.dp_12),
            topSpacing = resources.getDimensionPixelSize(R.dimen.dp_8)
        )
        binding.favoritesRecyclerView.adapter = favoriteEditAdapter
        val scrollListener = LoadMoreListener(this, binding.favoritesRecyclerView.layoutManager)
        binding.favoritesRecyclerView.addItemDecoration(itemSpaceDecoration)
        binding.favoritesRecyclerView.addOnScrollListener(scrollListener)

        // Each collector gets its own coroutine because collecting these open flows does not
        // return; all three stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the select-all and delete button texts are applied; each emission rewrites
            // both, e.g. two selected items give the delete text formatted with "2".
            viewModel._uiStateFlow.collect { state ->
                binding.selectAllCheckBox.text = state.selectAllText
                binding.deleteSelectedButton.text = state.deleteToSelectionButtonText
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.itemsState.collect {
                favoriteEditAdapter.submitList(it.productList)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each channel event reaches only one collector: this one.
            viewModel.eventsFlow.collect { event ->
                when (event) {
                    is NavigateBack -> parentFragmentManager.popBackStack()
                    // The sheets go on the parent's manager, where this screen's result listeners are.
                    is OpenSimplifiedCollections -> SimplifiedCollectionBottomSheet().apply {
                        // Copied into an ArrayList because bundleOf stores it as a Serializable,
                        // which the List interface is not.
                        arguments = bundleOf("KEY_SIMPLIFIED_COLLECTION_LIST" to ArrayList(event.collections as List<*>))
                        // Qualified with the fragment, since inside apply the unqualified name
                        // would belong to the new sheet, which is not yet attached and would
                        // throw.
                        show(this@EditFavoriteFragment.parentFragmentManager, "SimplifiedCollectionBottomSheet")
                    }
                    is OpenCreateCollection -> CreateCollectionBottomSheet.createCollectionSheet(null, null, event.items as List<*>, null)
                        .show(parentFragmentManager, "CreateCollectionBottomSheetFragment")
                    // This screen is left for the collection's page; a message shows over it first.
                    is NavigateToCollectionDetailFragment -> {
                        event.toastMessage?.let {
                            // Shown on the activity's manager so the dialog is not removed along
                            // with this fragment by the navigation that follows.
                            FavoriteResultDialog.newInstance(it).show(requireActivity().supportFragmentManager, "FavoriteResultDialogFragment")
                        }
                        navigator.popToAndNavigate(analyticsComponent, 1, ScreenDestination.CollectionDetail(event.collectionId, event.collectionName))
                    }
                    // The popup's delete button confirms the deletion of the selected favourites.
                    is OpenDeleteFavoritesPopUp -> PopupDialogFragment().apply {
                        arguments = bundleOf(
                            "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                                description = event.description,
                                positiveButtonText = event.positiveButtonText,
                                negativeButtonText = event.negativeButtonText,
                                image = R.drawable.ic_pop_up_warning,
                                secondaryStartImage = null,
                            )
                        )
                        // Confirming starts removal of the selected favourites; the view model
                        // answers success with NavigateBack, which pops this screen above.
                        positiveCallback = { viewModel.onAction(DeleteConfirmedAction) }
                        show(this@EditFavoriteFragment.childFragmentManager, "PopupDialog")
                    }
                    else -> Unit
                }
            }
        }
        // The listener fires on every checked-state change, whether from a tap or set from code.
        binding.selectAllCheckBox.setOnCheckedChangeListener(checkedChangeListener)
        binding.backButton.setDebouncedClickListener(600L) {
            // Pops directly, to the same effect as a NavigateBack event, without going through the
            // view model.
            parentFragmentManager.popBackStack()
        }

        binding.addToCollectionButton.setDebouncedClickListener(600L) {
            // A logged-in user gets the collection list sheet; otherwise the view model sends an
            // auth request event.
            viewModel.onAction(LoginRequiredAction)
        }

        binding.deleteSelectedButton.setDebouncedClickListener(600L) {
            // Only asks for confirmation; nothing is removed until DeleteConfirmedAction arrives.
            viewModel.onAction(DeleteSelectedClick)
        }

        binding.cancelSelectionButton.setDebouncedClickListener(600L) {
            viewModel.onAction(DeselectAllAction)
        }

        setFragmentResultListener("RESULT_SIMPLIFIED_BOTTOM_SHEET") { requestKey, bundle ->
            bundle.getParcelable<SimplifiedCollectionUiModel>(requestKey)?.let {
                viewModel.onAction(SimplifiedCollectionSelected(it))
            }
        }

        setFragmentResultListener("CREATE_BOTTOM_SHEET_RESULT_CREATE_COLLECTION") { _, _ ->
            viewModel.onAction(LoginRequiredAction)
        }

        setFragmentResultListener("KEY_SET_RESULT") { _, _ ->
            viewModel.onAction(DeleteConfirmedAction)
        }
    }
}
