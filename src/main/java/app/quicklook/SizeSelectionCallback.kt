/*
 * Routes the size selector's taps and reads to one of two view models chosen by mode: 0 means
 * QuickLookViewModel and any other value means ProductDetailViewModel. Taps turn the component
 * models into SizeUiModel or HeightUiModel through the mapper and send them as that view model's
 * size or height event, while the getters read the current selection back from its state. The view
 * model and mapper must be set, through setup or the fields, before use. A tap with no view model
 * does nothing, a missing mapper throws UninitializedPropertyAccessException, and a view model of
 * the other kind throws ClassCastException on the cast.
 */
package app.quicklook

import app.checkout.mapping.CommerceModelMapper
import app.decoration.ButtonControlEnum
import app.productdetail2.ProductDetailViewModel
import app.productdetail2.OnHeightClick as ProductOnHeightClick
import app.productdetail2.OnSizeClick as ProductOnSizeClick
import app.sizeselector.adapter.SizeSelectionListener
import app.codec2.IntParser
import ui.loading.LoadingViewModel
import com.lcw.feature.product.domain.model.product.HeightUiModel
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.product.SizeUiModel
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel

/**
 * mode is fixed at construction and decides, in every method, which view model type the viewModel
 * field is cast to.
 */
class SizeSelectionCallback(@JvmField val mode: Int) : SizeSelectionListener {
    // Holds the size mapper (CommerceModelMapper) in every mode
    @JvmField
    var mapper: Any? = null

    // Holds a QuickLookViewModel in mode 0 and a ProductDetailViewModel otherwise
    @JvmField
    var viewModel: LoadingViewModel? = null

    override fun onHeightClick(height: HeightComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum) {
        when (mode) {
            0 -> {
                val vm = viewModel as QuickLookViewModel?
                if (vm != null) {
                    // The mapper is checked only after a view model is found, so a tap with
                    // neither set is ignored instead of throwing.
                    val uiMapper = mapper as CommerceModelMapper?
                        ?: throw UninitializedPropertyAccessException("lateinit property mapper has not been initialized")
                    vm.onEvent(
                        OnHeightClick(uiMapper.toHeightUiModel(height), position, buttonControlEnum)
                    )
                }
            }
            else -> {
                val vm = viewModel as ProductDetailViewModel?
                if (vm != null) {
                    val uiMapper = mapper as CommerceModelMapper?
                        ?: throw UninitializedPropertyAccessException("lateinit property mapper has not been initialized")
                    vm.handleEvent(
                        ProductOnHeightClick(uiMapper.toHeightUiModel(height), position, buttonControlEnum)
                    )
                }
            }
        }
    }

    override fun onSizeClick(size: SizeComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum) {
        when (mode) {
            0 -> {
                val vm = viewModel as QuickLookViewModel?
                if (vm != null) {
                    val uiMapper = mapper as CommerceModelMapper?
                        ?: throw UninitializedPropertyAccessException("lateinit property mapper has not been initialized")
                    // Each height of the size is mapped first, so the SizeUiModel that is sent
                    // carries its heights as HeightUiModel values.
                    val heights = size.heights.map { uiMapper.toHeightUiModel(it) }
                    val model = toSizeUiModel(size, heights)
                    vm.onEvent(
                        OnSizeClick(
                            model,
                            position,
                            buttonControlEnum
                        )
                    )
                }
            }
            else -> {
                val vm = viewModel as ProductDetailViewModel?
                if (vm != null) {
                    val uiMapper = mapper as CommerceModelMapper?
                        ?: throw UninitializedPropertyAccessException("lateinit property mapper has not been initialized")
                    val heights = size.heights.map { uiMapper.toHeightUiModel(it) }
                    val model = toSizeUiModel(size, heights)
                    // The product detail side gets its own OnSizeClick type, built from the same
                    // model, position and button state.
                    vm.handleEvent(ProductOnSizeClick(model, position, buttonControlEnum))
                }
            }
        }
    }

    /** The clicked size as the view models keep it: the same fields, its heights mapped. */
    private fun toSizeUiModel(size: SizeComponentUiModel, heights: List<HeightUiModel>) = SizeUiModel(
        displayOrder = size.displayOrder,
        heightList = heights,
        isExist = size.isExist,
        productId = size.productId,
        sizeId = size.sizeId,
        stock = size.stock,
        totalStock = size.totalStock,
        urunId = size.urunId,
        value = size.value,
        subHeightValue = size.subHeightValue,
        heightValue = size.heightValue,
        pomValue = size.pomValue,
        isStockActive = size.isStockActive,
        categoryName = size.categoryName,
        amountInfoUiModel = size.amountInfoUiModel,
        isNotifyStockAvailableEnabled = size.isNotifyStockAvailableEnabled,
        hasSizeBasedCampaign = size.hasSizeBasedCampaign,
        sizeBasedCampaignOutOfStockMessage = size.sizeBasedCampaignOutOfStockMessage,
        isSelected = size.isSelected,
        sizeBadge = size.sizeBadge,
    )

    /**
     * The mapper is required even when no view model is set; in that case an empty SizeUiModel is
     * mapped, so a blank size is returned rather than null.
     */
    override fun getSize(): SizeComponentUiModel {
        return when (mode) {
            0 -> {
                val uiMapper = mapper as CommerceModelMapper?
                    ?: throw UninitializedPropertyAccessException("lateinit property mapper has not been initialized")
                val vm = viewModel as QuickLookViewModel?
                uiMapper.toSizeComponentUiModel(vm?.uiState?.value?.size ?: SizeUiModel())
            }
            else -> {
                val uiMapper = mapper as CommerceModelMapper?
                    ?: throw UninitializedPropertyAccessException("lateinit property mapper has not been initialized")
                val vm = viewModel as ProductDetailViewModel?
                uiMapper.toSizeComponentUiModel(vm?.uiState?.value?.selectedSize ?: SizeUiModel())
            }
        }
    }

    /** How many sizes the shown product has. */
    fun getSizeCount(): Int {
        return when (mode) {
            // Returns 0 when no view model is set or the size list is null; the other mode reads
            // productDetail's list instead of uiState.
            0 -> (viewModel as QuickLookViewModel?)?.uiState?.value?.quickLookUiModel?.sizeList?.size ?: 0
            else -> (viewModel as ProductDetailViewModel?)?.productDetail?.sizeList?.size ?: 0
        }
    }

    /**
     * Both modes read selectedSizePosition from their uiState and pass it to IntParser.orZero,
     * passing null when no view model is set.
     */
    override fun getSelectedSizeIndex(): Int {
        return when (mode) {
            0 -> {
                val vm = viewModel as QuickLookViewModel?
                IntParser.orZero(vm?.uiState?.value?.selectedSizePosition)
            }
            else -> {
                val vm = viewModel as ProductDetailViewModel?
                IntParser.orZero(vm?.uiState?.value?.selectedSizePosition)
            }
        }
    }

    /**
     * The cart's basket line for the quick look arrived: its size (matched by value) is selected,
     * as a tap on that size would.
     */
    fun onDataLoad(basket: AddToBasketUiModel) {
        // Meant for mode 0: a null view model returns at once, but a ProductDetailViewModel fails
        // the cast.
        val vm = viewModel as QuickLookViewModel? ?: return
        val sizes = vm.uiState.value.quickLookUiModel.sizeList
        // Example: sizes with values S and M and a basket line of size M give position 1, sent as
        // an OnSizeClick with ADD_TO_BASKET, which updateButtonState keeps; with no match nothing
        // happens.
        val position = sizes.indexOfFirst { it.value == basket.size }
        if (position >= 0) {
            vm.onEvent(OnSizeClick(sizes[position], position, ButtonControlEnum.ADD_TO_BASKET))
        }
    }

    /** The product detail screen's names: it sets the view model and mapper, and hands on its size row's taps. */
    fun setup(viewModel: LoadingViewModel, mapper: CommerceModelMapper) {
        // Both fields are replaced, so a later call points the callback at the new view model and
        // mapper.
        this.viewModel = viewModel
        this.mapper = mapper
    }

    /**
     * onSizeSelected and onHeightSelected only forward to the listener methods with the same
     * arguments.
     */
    fun onSizeSelected(size: SizeComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum) =
        onSizeClick(size, position, buttonControlEnum)

    fun onHeightSelected(height: HeightComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum) =
        onHeightClick(height, position, buttonControlEnum)

    /**
     * Mirrors getSelectedSizeIndex for the height position; in quick look mode a size tap resets
     * that position to -1.
     */
    override fun getSelectedHeightIndex(): Int {
        return when (mode) {
            0 -> {
                val vm = viewModel as QuickLookViewModel?
                IntParser.orZero(vm?.uiState?.value?.selectedHeightPosition)
            }
            else -> {
                val vm = viewModel as ProductDetailViewModel?
                IntParser.orZero(vm?.uiState?.value?.selectedHeightPosition)
            }
        }
    }
}
