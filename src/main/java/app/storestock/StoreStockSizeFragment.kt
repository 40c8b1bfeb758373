package app.storestock

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.decoration.ButtonControlEnum
import app.locale.LocalizedStrings
import app.product.events.ProductDetailListener
import app.sizeselector.adapter.SizeSelectorListener
import com.lcw.feature.precheckout.presentation.databinding.FragmentStoreStockSizeBinding
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel
import com.belrator.android.R
import contactform.BaseHiltFragment
import dagger.hilt.android.AndroidEntryPoint
import delegate.ProductSizeDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import sizemapper.SizeComponentMapper
import app.util.viewBinding
import ui.util.setDebouncedClickListener

/**
 * Store-stock size picker: size and height callbacks go to one delegate, product-detail callbacks
 * to another, and both delegates forward to the shared view model.
 */
@AndroidEntryPoint
class StoreStockSizeFragment : BaseHiltFragment(25), SizeSelectorListener,
    ProductDetailListener {

    @Inject
    lateinit var sizeComponentMapper: SizeComponentMapper

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    /**
     * Handles size and height selection. It is the only delegate given the mapper, in
     * onViewCreated.
     */
    private val sizeComponentDelegate = ProductSizeDelegate<StoreStockSizeState, StoreStockSizeViewModel>()

    private val productDetailDelegate = ProductSizeDelegate<StoreStockSizeState, StoreStockSizeViewModel>()

    private val binding by viewBinding(FragmentStoreStockSizeBinding::bind)

    override val viewModel: StoreStockSizeViewModel by viewModels()

    override fun onHeightSelected(
        height: HeightComponentUiModel,
        position: Int,
        buttonControlEnum: ButtonControlEnum
    ) {
        sizeComponentDelegate.onHeightSelected(height, position, buttonControlEnum)
    }

    override fun onSizeSelected(
        size: SizeComponentUiModel,
        position: Int,
        buttonControlEnum: ButtonControlEnum
    ) {
        sizeComponentDelegate.onSizeSelected(size, position, buttonControlEnum)
    }

    override fun getSize(): SizeComponentUiModel? = sizeComponentDelegate.getSize()

    override fun getSelectedSizePosition(): Int = sizeComponentDelegate.getSelectedSizePosition()

    override fun getSelectedHeightPosition(): Int = sizeComponentDelegate.getSelectedHeightPosition()

    /**
     * Clears the temp store that the view model reads "productModel" from, and detaches both
     * delegates so they hold no view model once the view is gone.
     */
    override fun onDestroyView() {
        viewModel.tempStore.clear()
        sizeComponentDelegate.viewModel = null
        productDetailDelegate.viewModel = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 600 ms debounce keeps rapid repeated taps from sending duplicate Back or Submit
        // actions.
        binding.cancelButton.setDebouncedClickListener(600L, action = {
            viewModel.onAction(BackAction)
        }
        )
        binding.submitButton.setDebouncedClickListener(600L, action = {
            viewModel.onAction(SubmitAction)
        }
        )
        // Uses collect rather than collectLatest so every one-shot event is handled in full. The
        // view-lifecycle scope stops collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect {
                when (it) {
                    is NavigateStockStatus -> navigateToStockStatus(it)
                    OutfitSkuSelectedEvent -> onSizeSkuSelected()
                    // Reads the state's data at the moment the event arrives, so it sends the
                    // current product model.
                    CheckoutArgs -> sendArgsToCheckout(viewModel.state.value.data)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest {
                render(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.textsState.collectLatest {
                renderTexts(it)
            }
        }
        // Delegates reach the view model only between this point and onDestroyView, where they are
        // detached again.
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

    private fun sendArgsToCheckout(productModel: ProductDetailUiModel?) {
        // Writes the results into the product-detail entry's saved state before navigating.
        // getBackStackEntry throws if that destination is not on the back stack.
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

    /**
     * Both closing and choosing a sku just pop this screen.
     */
    private fun onSizeSkuSelected() {
        findNavController().safeNavigateUp()
    }

    override fun onProductDetailLoaded(productDetailUiModel: ProductDetailUiModel) {
        productDetailDelegate.onProductDetailLoaded(productDetailUiModel)
    }

    override fun onProductDetailClosed() {
        productDetailDelegate.onProductDetailClosed()
    }
}
