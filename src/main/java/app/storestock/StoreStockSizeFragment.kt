/*
 * Hosts the store stock size selection, where the user picks a size and, if the size has lengths,
 * a length, then submits or cancels. Taps arrive through the SizeSelectorListener and
 * ProductDetailListener callbacks and are forwarded to two ProductSizeDelegate instances, which
 * hold the view model only while the view exists. The view model answers with state, drawn through
 * StoreStockUiUpdateCoroutine, and with one-shot events, which become navigation to stock status,
 * back, or the product page. The delegates are wired in onViewCreated and unwired in
 * onDestroyView, so callbacks reach the view model only between those two calls.
 */
package app.storestock

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.decoration.ButtonControlEnum
import app.locale.LocalizedStrings
import app.product.events.ProductDetailListener
import app.productdetail2.ProductDetailFragment
import app.sizeselector.adapter.SizeSelectorListener
import app.util.safeNavigate
import app.util.safeNavigateUp
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel
import com.belrator.android.R
import contactform.BaseHiltFragment
import dagger.hilt.android.AndroidEntryPoint
import feature.product.size.ProductSizeController as ProductSizeDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util4.CryptoHelper as SizeComponentMapper
import app.util.viewBinding
import ui.util.setDebouncedClickListener

/**
 * Hilt injects the lateinit fields when the fragment attaches, before onViewCreated, so
 * sizeComponentMapper is ready when it is handed to the delegate.
 */
@AndroidEntryPoint
class StoreStockSizeFragment : BaseHiltFragment(25), SizeSelectorListener,
    ProductDetailListener {

    @Inject
    lateinit var sizeComponentMapper: SizeComponentMapper

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    /**
     * Serves size and length selection and the position getters. Unlike productDetailDelegate, it
     * is given both the view model and the mapper.
     */
    val sizeComponentDelegate = ProductSizeDelegate()

    /**
     * A second, separate delegate instance that serves only the product detail callbacks. It
     * receives the view model but no mapper.
     */
    private val productDetailDelegate = ProductSizeDelegate()

    private val binding by viewBinding(StoreStockSizeBindFunction.BIND)

    /** The binding, as the state renderer (StoreStockUiUpdateCoroutine) reads it. */
    fun oneParamInitializer() = binding

    /**
     * Scoped to this fragment by viewModels(), so it outlives a recreated view but not the
     * fragment itself.
     */
    override val viewModel: StoreStockSizeViewModel by viewModels()

    override fun onHeightSelected(
        height: HeightComponentUiModel,
        position: Int,
        buttonControlEnum: ButtonControlEnum
    ) {
        sizeComponentDelegate.onHeightClick(height, position, buttonControlEnum)
    }

    override fun onSizeSelected(
        size: SizeComponentUiModel,
        position: Int,
        buttonControlEnum: ButtonControlEnum
    ) {
        sizeComponentDelegate.onSizeClick(size, position, buttonControlEnum)
    }

    override fun getSize(): SizeComponentUiModel? = sizeComponentDelegate.getSize()

    override fun getSelectedSizePosition(): Int = sizeComponentDelegate.getSelectedSizePosition()

    override fun getSelectedHeightPosition(): Int = sizeComponentDelegate.getSelectedHeightPosition()

    /**
     * Clears the shared tempStore and drops both delegates' view model references before the view
     * is torn down, so the delegates stop holding the view model once the view is gone.
     */
    override fun onDestroyView() {
        viewModel.tempStore.clear()
        sizeComponentDelegate.viewModel = null
        productDetailDelegate.viewModel = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both buttons only forward an action through the same 600L debounced listener. The view
        // model decides whether cancel or submit closes the screen or opens stock status.
        binding.cancelButton.setDebouncedClickListener(600L, action = {
            viewModel.onAction(BackAction)
        }
        )
        binding.submitButton.setDebouncedClickListener(600L, action = {
            viewModel.onAction(SubmitAction)
        }
        )
        // Events come from a channel, so each is handled once. They are collected in the view
        // lifecycle scope, and events sent while no view exists wait in the channel for the next
        // collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                when (it) {
                    is NavigateStockStatus -> navigateToStockStatus(it)
                    OutfitSkuSelectedEvent -> onSizeSkuSelected()
                    // CheckoutArgs carries no data, so the product is read from the state as it is
                    // when the event is handled.
                    CheckoutArgs -> sendArgsToCheckout(viewModel.state.value.data)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // If a newer state arrives while a render is still suspended, collectLatest drops that
            // render and applies the newer state instead.
            viewModel.state.collectLatest {
                render(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.textsState.collectLatest {
                renderTexts(it)
            }
        }
        // The delegates are wired after the collectors are launched. onViewCreated runs in one
        // pass on the main thread, so they are set before any later tap arrives.
        sizeComponentDelegate.viewModel = viewModel
        sizeComponentDelegate.mapper = sizeComponentMapper
        productDetailDelegate.viewModel = viewModel
    }

    private fun navigateToStockStatus(stockStatus: NavigateStockStatus) {
        val action = StoreStockSizeBottomSheetDirections.actionToStockStatus(
            stockStatus.productSku,
            stockStatus.sizeName
        )
        findNavController().safeNavigate(action)
    }

    /**
     * Needs productDetailFragment on the back stack, because getBackStackEntry throws otherwise.
     * The product and a false marketplace flag are written to that entry's savedStateHandle before
     * navigating, so they are in place when the product page opens on tab index 1 with no checkout
     * model.
     */
    private fun sendArgsToCheckout(productModel: ProductDetailUiModel?) {
        findNavController().getBackStackEntry(R.id.productDetailFragment)
            .savedStateHandle.apply {
                set(ProductDetailFragment.PARAM_PRODUCT_MODEL, productModel)
                set(ProductDetailFragment.PARAM_IS_MARKETPLACE_SELLER_SELECTED, false)
            }

        findNavController().safeNavigate(
            StoreStockSizeBottomSheetDirections.actionToProductDetailFragment(
                checkoutModel = null, currentTabIndex = 1
            )
        )
    }

    private fun onSizeSkuSelected() {
        findNavController().safeNavigateUp()
    }

    /** Closes the screen, the way choosing a sku does. */
    fun closeSheet() = onSizeSkuSelected()

    /** The stock state as the screen shows it (StoreStockUiUpdateCoroutine's kind 1). */
    private fun render(state: StoreStockSizeState) = StoreStockUiUpdateCoroutine(this, 1).update(state)

    /** The screen's texts (StoreStockUiUpdateCoroutine's kind 0). */
    private fun renderTexts(texts: StoreStockSizeViewState) = StoreStockUiUpdateCoroutine(this, 0).update(texts)

    /**
     * A size tapped in the size list: with lengths to choose it asks for one, without it is ready
     * for the stock status.
     */
    fun onSizeClick(size: SizeComponentUiModel, view: View, position: Int) = onSizeSelected(
        size, position, if (size.heights.isEmpty()) ButtonControlEnum.ADD_TO_BASKET else ButtonControlEnum.CHOOSE_HEIGHT,
    )

    /** A length tapped in the size list: the size is complete. */
    fun onHeightClick(height: HeightComponentUiModel, view: View, position: Int) =
        onHeightSelected(height, position, ButtonControlEnum.ADD_TO_BASKET)

    /**
     * Plain aliases of the SizeSelectorListener getters, both answered by sizeComponentDelegate.
     */
    fun getSizePosition(): Int = getSelectedSizePosition()

    fun getHeightPosition(): Int = getSelectedHeightPosition()

    /** The explore-body row: the product goes to its page (ExploreBodyClick). */
    fun onClick(productDetailUiModel: ProductDetailUiModel) = onProductDetailLoaded(productDetailUiModel)

    /** The size guide: on to the product's page (ContinueAction). */
    fun onSizeGuideClick() = onProductDetailClosed()

    /**
     * Both product detail callbacks go to productDetailDelegate, never to sizeComponentDelegate.
     */
    override fun onProductDetailLoaded(productDetailUiModel: ProductDetailUiModel) {
        productDetailDelegate.onProductDetailLoaded(productDetailUiModel)
    }

    override fun onProductDetailClosed() {
        productDetailDelegate.onProductDetailClosed()
    }
}
