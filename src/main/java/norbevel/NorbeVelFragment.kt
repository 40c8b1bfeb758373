package norbevel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.adapter2.CallbackAdapter
import app.flow4.EventBus as Unused
import app.util.viewBinding
import app.collection.ui.LoadMoreListener
import app.locale.LocalizedStrings
import app.ixtador.ScrollableProductCardAdapter
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import app.store2.LayoutFragmentBase
import androidx.fragment.app.setFragmentResultListener
import app.ui.action.ProductBoxDelegate
import databinding.FragmentCustomerPurchasedBinding
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.cancellation.CancellationException
import payment.EventSender
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.flow4.EventBus.Companion.post as logEvent
import productbox.ProductBoxListener
import callbacks.ScrollableProductCardItemCallback
import listeners.SubFilterAdapterCallback
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFilterItemUiModel
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFiltersUiModel
import ui.util.setDebouncedClickListener

/**
 * Forwards product-box callbacks to sliderDelegate, which reaches the view model only between
 * onViewCreated and onDestroy.
 */
@AndroidEntryPoint
class NorbeVelFragment : LayoutFragmentBase(12),
    ProductBoxListener, ScrollableProductCardItemCallback, SubFilterAdapterCallback {

    @Inject lateinit var stringResourceManager: LocalizedStrings
    @Inject lateinit var bottomNavigationStateManager: BottomNavigationStateManager

    /**
     * These controllers outlive each view, so their callbacks are re-set in onViewCreated and
     * cleared in onDestroy.
     */
    private val sliderController = EventSender(11)
    private val similarProductsController = CallbackAdapter(18, 0.toByte())
    private val sliderDelegate = ProductBoxDelegate(2)

    val binding by viewBinding(FragmentCustomerPurchasedBinding::bind)
    override val viewModel: NorbeVelViewModel by viewModels()

    /**
     * Lazy adapters are built once per fragment instance and reused when the view is recreated.
     */
    val productAdapter by lazy { ScrollableProductCardAdapter(this) }
    val subFilterAdapter by lazy { NorbeVelProductAdapter(this) }
    val filterAdapter by lazy { NorbeVelFilterAdapter(this) }
    override fun onProductBoxClick(item: ProductBoxUiModel) = sliderDelegate.onProductBoxClick(item)
    override fun onProductBoxItemClick(item: ProductBoxUiModel, reserveStatus: Int, position: Int) = sliderDelegate.onProductBoxItemClick(item, reserveStatus, position)
    override fun onProductBoxActionClick(item: ProductBoxUiModel) = sliderDelegate.onProductBoxActionClick(item)
    override fun isFavoriteById(id: Long) = sliderDelegate.isFavoriteById(id)

    // The same taps under the names that ProductBoxListener declares them by.
    override fun onProductFavoriteClick(productBoxUiModel: ProductBoxUiModel, position: Int, componentPosition: Int) =
        onProductBoxItemClick(productBoxUiModel, position, componentPosition)
    override fun onProductBoxAction(model: ProductBoxUiModel) = onProductBoxActionClick(model)

    // A chip of the filter row: the chips go to the view model with the tapped one marked, and its
    // items open in the filter panel.
    override fun onItemClicked(item: NorbeVelFiltersUiModel) =
        viewModel.dispatchAction(SubFilterItemClick(subFilterAdapter.currentList.map { it.copy(isFilterClicked = it == item) }))

    // An item of the open filter's panel: selected or cleared at its position.
    override fun subFilterItemClick(item: NorbeVelFilterItemUiModel) =
        viewModel.dispatchAction(FilterClick(filterAdapter.currentList, filterAdapter.currentList.indexOf(item)))

    /** A product card's tap: its product opens. */
    fun onProductCardCallback(card: ScrollableProductCardUiModel) = viewModel.dispatchAction(NavigateToProductDetail(card))

    /** A card's add-to-basket button: its quick look opens, where the size is chosen. */
    fun onAddToCardCallback(card: ScrollableProductCardUiModel) = viewModel.dispatchAction(ShowQuickLook(card))

    /** A card's size: its quick look opens. */
    fun onSizeClickCallback(card: ScrollableProductCardUiModel) = viewModel.dispatchAction(ShowQuickLook(card))

    /** A card's similar products button. */
    fun onSimilarProductClick(card: ScrollableProductCardUiModel) = viewModel.dispatchAction(OpenSimilarProductsBottomSheet(card))

    /** A card's favourite icon at [position]: the card is favoured or unfavoured. */
    fun onFavIconClick(card: ScrollableProductCardUiModel, position: Int) = viewModel.dispatchAction(AddOrRemoveFavorite(card, position))

    /** The first card's swipe hint was shown; the purchased list keeps no record of it. */
    fun onSwipeAnimationShown() = Unit

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the callbacks stops the controllers from holding the view model after the
        // fragment is gone.
        sliderController.callback = null
        similarProductsController.callback = null
        sliderDelegate.callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen shows the bottom navigation
        // again.
        bottomNavigationStateManager.setState(BottomNavigationState.SHOW)
        // Callbacks are set before the adapters are attached, so no item event arrives with a null
        // callback.
        sliderController.callback = viewModel
        similarProductsController.callback = viewModel
        sliderDelegate.callback = viewModel
        binding.norbeVelList.adapter = productAdapter
        val layoutManager = binding.norbeVelList.layoutManager
        val loadMoreListener = LoadMoreListener(
            this,
            layoutManager
        )
        binding.norbeVelList.addOnScrollListener(loadMoreListener)
        binding.norbeVelBrandList.adapter = subFilterAdapter
        binding.norbeVelFilter.filterItemsList.adapter = filterAdapter

        // A failed collection is reported with the fragment tag instead of crashing
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // Collection stops when the view drops below STARTED and restarts on return, so
                // render never runs in the background.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.collectOnState { render(it) }
                }
            }.onFailure { if (it is CancellationException) throw it else logEvent(Unused(tag.orEmpty()), AnalyticsLogger) }
        }

        // The screen's texts (title, date and the empty and filter layouts' labels).
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.texts.collect { renderTexts(it) }
                }
            }.onFailure { if (it is CancellationException) throw it else logEvent(Unused(tag.orEmpty()), AnalyticsLogger) }
        }

        // Each stream gets its own coroutine because a collector suspends indefinitely and would
        // block the next one.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.collectOnPopup { handlePopUp(it) }
                }
            }.onFailure { if (it is CancellationException) throw it else logEvent(Unused(tag.orEmpty()), AnalyticsLogger) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.collectOnAction { onAction(it) }
                }
            }.onFailure { if (it is CancellationException) throw it else logEvent(Unused(tag.orEmpty()), AnalyticsLogger) }
        }

        // The key must match the one the similar-products screen sends, or the resume action never
        // fires.
        setFragmentResultListener(
            "SIMILAR_PRODUCT_LIST_RESULT"
        ) { _, _ ->
            viewModel.dispatchAction(OnSimilarProductsResume)
        }

        // Taps within 600 ms of the previous one are ignored, so a double tap dispatches only
        // once.
        binding.norbeVelFilter.filterOverlayView.setDebouncedClickListener(600L) {
            viewModel.dispatchAction(QuickLookFilterOverlayClick)
        }
        binding.norbeVelFilter.btnClose.setDebouncedClickListener(600L, ::filterItemClearClick)
        binding.norbeVelFilter.btnApply.setDebouncedClickListener(600L, ::filterItemApplyClick)
        binding.norbeVelBackButton.setDebouncedClickListener(600L, ::navigateBack)
        binding.norbeVelErrorLayout.homeButton.setDebouncedClickListener(600L, ::navigateHome)
    }

    /** The view model's navigation: back to the previous screen, or to the home tab. */
    /** The list state, as the screen's state renderer (ProductDetailRenderer, label 1) binds it. */
    private fun render(state: NorbeVelUiState) {
        ProductDetailRenderer(1, this, null).invoke(state, null)
    }

    /** The screen's texts, as the state renderer's label 0 sets them. */
    private fun renderTexts(state: NorbeVelViewState) {
        ProductDetailRenderer(0, this, null).invoke(state, null)
    }

    /** The view model's pop-ups and navigation, as ProductDetailEventHandler shows them. */
    private fun handlePopUp(event: ProductDetailEvent) {
        ProductDetailEventHandler(this, null).invoke(event, null)
    }

    /** The view model's navigation and list refresh, handled with the pop-ups. */
    private fun onAction(action: NorbeVelEvent) = handlePopUp(action)

    private fun filterItemClearClick() = viewModel.filterItemClearClick()

    private fun filterItemApplyClick() = viewModel.filterItemApplyClick()

    private fun navigateBack() = viewModel.navigateBack()

    private fun navigateHome() = viewModel.navigateHome()
}
