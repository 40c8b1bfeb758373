package app.collection.detail

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding2.FragmentCollectionDetailBinding
import app.ixtador.ScrollableProductCardAdapter
import app.session.FragmentTouchObserver
import app.session4.CustomerSessionStore
import app.splash.BottomNavigationStateManager
import app.store2.LayoutFragmentBase
import app.util.viewBinding
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.lcw.feature.widget.PopupDialogArgs
import lottie.listener.PopupDialogFragment
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener
import kotlin.reflect.KProperty

/**
 * A favourites collection's page (LayoutFragmentBase index 20): the collection's name, its follow
 * line, the search bar, the edit and share buttons and the products in it. The view model loads
 * the pages; this fragment shows them and hands the taps on.
 */
class CollectionDetailFragment : LayoutFragmentBase(20) {

    lateinit var dispatchTouchEventDelegate: FragmentTouchObserver

    lateinit var bottomNavigationStateManager: BottomNavigationStateManager

    lateinit var eventTracker: CustomerSessionStore

    /** The session store, under the name the collectors read the signed-in state by. */
    val authManager: CustomerSessionStore
        get() = eventTracker

    val binding: FragmentCollectionDetailBinding by viewBinding(CollectionDetailBinder)

    override val viewModel: CollectionDetailViewModel by viewModels()

    /** The product cards of the page (ScreenActionLambda's adapter). */
    val productAdapter by lazy { ScreenActionLambda(this, 4).invoke() as ScrollableProductCardAdapter }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.back.setDebouncedClickListener(600L) { navigator.navigateUp(analyticsComponent) }
        binding.customRecyclerView.adapter = productAdapter
        // Each typed text goes to the view model's search; the keyboard's search key submits it.
        binding.inputText.launchInLifecycle(viewLifecycleOwner.lifecycleScope, CollectionDetailInputHandler(this, 0))
        binding.inputText.setOnSearchActionListener(CollectionDetailInputHandler(this, 1))
        binding.shareLayout.setShareClickListener { viewModel.onAction(ShareLayoutClick.INSTANCE) }
        binding.shareLayout.setEditClickListener { viewModel.onAction(CollectionOptionsClick) }
        binding.followText.setDebouncedClickListener(600L) { viewModel.onAction(FollowCollectionClick) }
        binding.followedText.setDebouncedClickListener(600L) { viewModel.onAction(UnfollowCollectionClick) }
        // The edit sheet's options (EditCollectionBottomSheet's RESULT_ keys) and the rename sheet's result.
        RESULT_KEYS.forEachIndexed { index, key -> setFragmentResultListener(key, CollectionDetailBundleHandler(this, index)) }
        // The signed-in state, the loading state, the view model's events and the header: each
        // collected on its own while the view is started.
        for (index in 0..3) {
            viewLifecycleOwner.lifecycleScope.launch { ViewLifecycleCollectLambda(this@CollectionDetailFragment, this@CollectionDetailFragment, index)() }
        }
    }

    /** A card tapped: its product opens (ScreenActionLambda's card references). */
    fun onProductCardCallback(card: ScrollableProductCardUiModel) = viewModel.onAction(NavigateToProductDetailFragment(card))

    /** A card's add-to-basket button or size: its quick look opens, where the size is chosen. */
    fun onAddToCardCallback(card: ScrollableProductCardUiModel) = viewModel.onAction(NavigateToQuickLookBottomSheetAction(card))

    fun onSizeClickCallback(card: ScrollableProductCardUiModel) = viewModel.onAction(NavigateToQuickLookBottomSheetAction(card))

    /** A card's delete at [position]: the popup that asks first. */
    fun onDeleteClick(card: ScrollableProductCardUiModel, position: Int) = viewModel.onAction(DeleteCollectionClick(card, position))

    fun onSimilarProductClick(card: ScrollableProductCardUiModel) = viewModel.onAction(SimilarProductClick(card))

    fun onSwipeAnimationShown() = viewModel.onAction(ShowSwipeAnimation)

    /**
     * A popup with [image] over its [title] and [description] and the texts of its buttons; the
     * positive button runs [positiveCallback] and the third one [thirdCallback].
     */
    fun showPopupDialog(
        image: Int?,
        title: String?,
        description: String?,
        positiveText: String?,
        negativeText: String?,
        positiveCallback: (() -> Unit)?,
        thirdCallback: (() -> Unit)?,
    ) {
        PopupDialogFragment().apply {
            arguments = bundleOf(
                "POPUP_DIALOG_ARGS" to PopupDialogArgs(
                    title = title,
                    description = description,
                    positiveButtonText = positiveText,
                    negativeButtonText = negativeText,
                    image = image,
                    secondaryStartImage = null,
                )
            )
            this.positiveCallback = positiveCallback
            this.thirdCallback = thirdCallback
            show(this@CollectionDetailFragment.childFragmentManager, "PopupDialog")
        }
    }

    companion object {
        private val RESULT_KEYS = listOf(
            "RESULT_ADD_NEW_PRODUCT", "RESULT_DELETE_COLLECTION", "RESULT_RENAME_COLLECTION", "RESULT_MOVE_COLLECTION",
            "RESULT_SHARE_COLLECTION", "CREATE_BOTTOM_SHEET_RESULT_RENAME_COLLECTION",
        )

        /** The binding delegate's property, as the merged click thunk (app.ui.action.ActionThunk) reads it. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(CollectionDetailFragment::binding)
    }
}
