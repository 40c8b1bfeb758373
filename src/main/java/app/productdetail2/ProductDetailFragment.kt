/*
 * Shows a product's detail page as one RecyclerView of components and sends most row, header and
 * sheet callbacks to one of ten delegates. Each delegate is handed the shared
 * ProductDetailViewModel in onViewCreated and loses it in onDestroyView. onViewCreated attaches
 * the lazily built adapter, launches two collectors on the view's lifecycle scope and wires the
 * header buttons and the results listener. It then sets up the delegates and adds the scroll and
 * insets listeners. Many callbacks are declared twice, under the names of different row
 * interfaces, and the second name calls the first. The companion holds the header background
 * logic, which ProductDetailScrollTask runs, and a popup dialog helper.
 */
package app.productdetail2

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import contactform.BaseHiltFragment
import app.decoration.ButtonControlEnum
import productdetail.events.AmountInfoDtoSerializer as CarouselListener
import com.lcw.feature.precheckout.presentation.databinding.FragmentProductDetailBinding
import com.lcw.feature.product.domain.model.combinewidget.CombineOutFitsUiModel
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductInfoPriceUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCampaignUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCargoReturnUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesProductDescUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.view.size.HeightComponentUiModel
import com.lcw.feature.view.size.SizeComponentUiModel
import com.lcw.feature.widget.PopupDialogArgs
import com.belrator.android.R
import ui.diff.CombineOutFitClickHandler
import ui.diff.CombineOutFitClickListener as CombineOutFitListener
import app.parcel2.ComponentType
import dagger.hilt.android.AndroidEntryPoint
import app.productdetail4.ProductDetailCallback
import app.productcolor.ProductColorViewModel
import app.product.events.ProductDetailDelegate
import favorite.FavoriteDelegate
import favorite.FavoriteListener
import results.FragmentResultLambda as FragmentResultHandler
import insets.InsetsListener as WindowInsetsHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.checkout.mapping.CommerceModelMapper
import app.pager.bridge.ProductImageListener
import app.adapter2.CallbackAdapter
import lottie.listener.PopupDialogFragment
import app.ui.adapter2.ProductDetailAdapter
import detailimages.ImagesAdapter
// ProductDetailAction is the fragment's merged lambda (adapter, header buttons); the product boxes'
// delegate, which the fragment builds under the same name, is app.ui.action.ProductBoxDelegate.
import app.productdetail2.ProductDetailAction as ProductDetailFragmentAction
import app.ui.action.ProductBoxDelegate as ProductDetailAction
import productbox.ProductBoxListener
import app.productbox.SliderEventListener as ProductSliderListener
import productdetail.events.ProductDetailEventForwarder
import app.product.events.ProductDetailListener
import retry.ProductDetailCallbackHolder
import retry.RetryListener
import ui.util.setDebouncedClickListener
import scroll.HeaderScrollListener
import app.quicklook.SizeSelectionCallback as SizeComponentDelegate
import app.sizeselector.adapter.SizeSelectorListener as SizeSelectionCallback
import app.productdetail.SliderEventRouter
import config.FitSystemManager
import config.ConfigPreferences as TypeSpecHelper
import analytics.productevent.ScreenViewEvent
import app.util.viewBinding
import app.locale.LocalizedStrings
import kotlin.reflect.KProperty

@AndroidEntryPoint
class ProductDetailFragment : BaseHiltFragment(5),
    SizeSelectionCallback,
    FavoriteListener,
    ProductDetailListener,
    ProductImageListener,
    ProductBoxListener,
    ProductDetailCallback,
    CarouselListener,
    ProductSliderListener,
    CombineOutFitListener,
    RetryListener,
    ProductColorViewModel {

    // --- Delegates ---
    val sizeComponentDelegate = SizeComponentDelegate(1)
    /**
     * These delegates live as long as the fragment, across view recreations; each gets the view
     * model through setup in onViewCreated and has its viewModel set to null in onDestroyView.
     */
    val favoriteDelegate = FavoriteDelegate()
    /**
     * priceDelegate and propertiesDelegate are separate instances of one class. Price, property,
     * store, attribute and reset callbacks go to this one, and the four show callbacks for detail,
     * cargo return, description and campaign go to the other.
     */
    val priceDelegate = ProductDetailEventForwarder()
    /**
     * Receives the gallery click, the last image click and the page selection callbacks.
     */
    val stockDelegate = CallbackAdapter(11, 0.toByte())
    /**
     * Answers isFavoriteById and receives the product box select, remove and bind callbacks.
     */
    val productBoxDelegate = ProductDetailAction(3)
    val productDetailDelegate = ProductDetailDelegate()
    val propertiesDelegate = ProductDetailEventForwarder()
    /**
     * Receives stock checks, box size and favourite clicks, slider selection, campaign refresh,
     * isFavorite and onDismiss.
     */
    val campaignDelegate = SliderEventRouter(3)
    val combineDelegate = CombineOutFitClickHandler()
    /**
     * Receives only the retry callback.
     */
    val viewDelegate = ProductDetailCallbackHolder()

    // --- Dependencies ---
    override val viewModel: ProductDetailViewModel by viewModels()
    /**
     * Valid only while the view exists; the companion's bindingProperties names this same property
     * for code outside the fragment.
     */
    val binding: FragmentProductDetailBinding by viewBinding(FragmentProductDetailBinding::bind)
    /**
     * Built once, by the kind 0 action on the first read of value, and kept on the fragment across
     * view recreations. onViewCreated and updateHeaderVisibility cast the value to
     * ProductDetailAdapter, so the initializer has to return one or those casts throw
     * ClassCastException.
     */
    val adapter = lazy(ProductDetailFragmentAction(this, 0))
    /** The product's images, built on first use. */
    val imagesAdapter = lazy { ImagesAdapter() }

    @Inject
    lateinit var insetsHelper: TypeSpecHelper

    @Inject
    lateinit var sizeComponentMapper: CommerceModelMapper

    @Inject
    lateinit var fitSystemManager: FitSystemManager

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    /** The view model's favourites under the name the header's favourite action reads them by. */
    val favoriteManager get() = viewModel.favoriteManager

    /**
     * The list and adapter come first, then the collectors and click listeners, then the results
     * listener and delegate setup, and last the scroll and insets listeners. All of it is bound to
     * this view, so it runs again for each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.rvProductDetailComponent
        recyclerView.adapter = adapter.value as ProductDetailAdapter
        // With no item animator, rows changed by list updates are redrawn in place without the
        // default change animation.
        recyclerView.itemAnimator = null

        // Both collectors run in the view's lifecycle scope, so they are cancelled when the view
        // is destroyed and start afresh with the next view. That scope launches on
        // Dispatchers.Main.immediate, so each collector runs up to its first suspension within
        // this call, before the delegates below are set up.
        viewLifecycleOwner.lifecycleScope.launch(block = ProductDetailCollector(this, null, this, 0))
        viewLifecycleOwner.lifecycleScope.launch(block = ProductDetailCollector(this, null, this, 1))

        // Each of the four header buttons gets its own action object, with kinds 1 to 4, and all
        // five buttons pass the same 600L to setDebouncedClickListener.
        binding.ivBack.setDebouncedClickListener(600L, ProductDetailFragmentAction(this, 1))
        binding.ivShare.setDebouncedClickListener(600L, ProductDetailFragmentAction(this, 2))
        binding.ivFavorite.setDebouncedClickListener(600L, ProductDetailFragmentAction(this, 3))
        binding.ivBasket.setDebouncedClickListener(600L, ProductDetailFragmentAction(this, 4))
        // Add to cart skips the delegates and calls the view model directly.
        binding.btnAddToCart.setDebouncedClickListener(600L) { viewModel.onAddToBasketClick() }

        // Sent on every view creation, so a view rebuilt from the back stack reports the screen
        // again; the screen name is the view model's simple class name.
        viewModel.screenViewEvents.o(ScreenViewEvent(ProductDetailViewModel::class.java.simpleName))

        // Results under the key requestListener go to the kind 11 handler. Because the listener is
        // tied to the view's lifecycle, it is removed when the view is destroyed and holds back
        // results until the view is started.
        parentFragmentManager.setFragmentResultListener(
            "requestListener", viewLifecycleOwner, FragmentResultHandler(this, 11)
        )
        // Wire dependencies into delegates
        sizeComponentDelegate.setup(viewModel, sizeComponentMapper)
        // The size delegate is set up just above and also gets the injected mapper. All ten setups
        // have to come before row callbacks arrive, because a recreated view's delegates still
        // hold the null set in onDestroyView.
        favoriteDelegate.setup(viewModel)
        priceDelegate.setup(viewModel)
        stockDelegate.setup(viewModel)
        productBoxDelegate.setup(viewModel)
        productDetailDelegate.setup(viewModel)
        propertiesDelegate.setup(viewModel)
        campaignDelegate.setup(viewModel)
        combineDelegate.setup(viewModel)
        viewDelegate.setup(viewModel)

        // The listener is added to the new list each time, so nothing carries over from an earlier
        // view; it is given this fragment and the header view.
        binding.constraintHeader.let { constraintHeader -> binding.rvProductDetailComponent.addOnScrollListener(HeaderScrollListener(1, this@ProductDetailFragment, constraintHeader)) }

        // Insets for the whole root view go to the kind 28 handler.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsHandler(28))

    }

    /**
     * true shows the selected favourite drawable and false shows the unselected one.
     */
    fun updateFavoriteIcon(isFavorite: Boolean) {
        binding.ivFavorite.setImageResource(
            if (isFavorite) R.drawable.ic_new_ui_selected_favorite else R.drawable.ic_new_ui_unselected_favorite
        )
    }

    // --- Interface Delegations (One-Liners) ---

    override fun isFavoriteById(productId: Long): Boolean =
        productBoxDelegate.isFavoriteById(productId)

    /**
     * Each method in this group passes its arguments unchanged to one delegate; favourite toggles
     * go to favoriteDelegate.
     */
    override fun onFavoriteToggled(productId: Long) =
        favoriteDelegate.onFavoriteToggled(productId)

    /**
     * Not an override; a price click goes to priceDelegate.
     */
    fun onPriceClicked() =
        priceDelegate.onPriceClicked()

    /**
     * Stock is answered by campaignDelegate, not by stockDelegate.
     */
    fun hasStockFor(optionId: Long): Boolean =
        campaignDelegate.hasStockFor(optionId)

    override fun onPropertyValueSelected(optionId: Long, propertyValue: String) =
        priceDelegate.onPropertyValueSelected(optionId, propertyValue)

    override fun onStoreNameSelected(modelId: Long, storeName: String) =
        priceDelegate.onStoreNameSelected(modelId, storeName)

    override fun onPriceInfoSelected(productInfoPriceUiModel: ProductInfoPriceUiModel) =
        priceDelegate.onPriceInfoSelected(productInfoPriceUiModel)

    override fun onProductBoxSelected(productBoxUiModel: ProductBoxUiModel) =
        productBoxDelegate.onProductBoxSelected(productBoxUiModel)

    override fun onProductBoxRemoved(productBoxUiModel: ProductBoxUiModel) =
        productBoxDelegate.onProductBoxRemoved(productBoxUiModel)

    /**
     * Size selection on a product box goes to campaignDelegate, while select, remove and bind go
     * to productBoxDelegate.
     */
    override fun onProductBoxSizeSelected(productBoxUiModel: ProductBoxUiModel, position: Int) =
        campaignDelegate.onProductBoxSizeSelected(productBoxUiModel, position)

    override fun onProductBoxBound(productBoxUiModel: ProductBoxUiModel, position: Int, index: Int) =
        productBoxDelegate.onProductBoxBound(productBoxUiModel, position, index)

    /**
     * stockDelegate gets the gallery click here and the last image and page callbacks further
     * down.
     */
    override fun onGalleryClick() =
        stockDelegate.onGalleryClick()

    override fun onProductBoxFavorite(productBoxUiModel: ProductBoxUiModel) =
        campaignDelegate.onProductBoxFavorite(productBoxUiModel)

    override fun onSliderProductSelected(productBoxUiModel: ProductBoxUiModel) =
        campaignDelegate.onSliderProductSelected(productBoxUiModel)

    /**
     * Every size and height read and selection goes to sizeComponentDelegate.
     */
    override fun getSize(): SizeComponentUiModel =
        sizeComponentDelegate.getSize()

    fun getSizeCount(): Int =
        sizeComponentDelegate.getSizeCount()

    override fun getSelectedSizeIndex(): Int =
        sizeComponentDelegate.getSelectedSizeIndex()

    override fun onSizeSelected(size: SizeComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum) =
        sizeComponentDelegate.onSizeSelected(size, position, buttonControlEnum)

    override fun onHeightSelected(height: HeightComponentUiModel, position: Int, buttonControlEnum: ButtonControlEnum) =
        sizeComponentDelegate.onHeightSelected(height, position, buttonControlEnum)

    override fun onProductDetailLoaded(productDetailUiModel: ProductDetailUiModel) =
        productDetailDelegate.onProductDetailLoaded(productDetailUiModel)

    override fun onProductDetailClosed() =
        productDetailDelegate.onProductDetailClosed()

    fun onCampaignRefresh() = campaignDelegate.onCampaignRefresh()

    /**
     * These four show callbacks use propertiesDelegate, the second forwarder, unlike
     * showAttributes below.
     */
    override fun showProductDetail(productDetailUiModel: ProductDetailUiModel) =
        propertiesDelegate.showProductDetail(productDetailUiModel)

    override fun showCargoReturn(propertiesCargoReturnUiModel: PropertiesCargoReturnUiModel) =
        propertiesDelegate.showCargoReturn(propertiesCargoReturnUiModel)

    override fun showProductDesc(propertiesProductDescUiModel: PropertiesProductDescUiModel) =
        propertiesDelegate.showProductDesc(propertiesProductDescUiModel)

    override fun showCampaign(propertiesCampaignUiModel: PropertiesCampaignUiModel) =
        propertiesDelegate.showCampaign(propertiesCampaignUiModel)

    /**
     * Retry goes only to viewDelegate.
     */
    override fun onRetry() = viewDelegate.onRetry()

    override fun onLastImageClick(index: Int) = stockDelegate.onLastImageClick(index)

    override fun onPageSelected(position: Int) = stockDelegate.onPageSelected(position)

    override fun onCombineOutfitSelected(item: CombineOutFitsUiModel) =
        combineDelegate.onCombineOutfitSelected(item)

    // --- The same callbacks under the names that the rows' interfaces declare them by ---

    override fun getSelectedSizePosition(): Int = getSelectedSizeIndex()

    /**
     * The height position comes straight from the size delegate's height index, while the size
     * position goes through getSelectedSizeIndex.
     */
    override fun getSelectedHeightPosition(): Int = sizeComponentDelegate.getSelectedHeightIndex()

    /**
     * Reaches priceDelegate through onPriceInfoSelected.
     */
    override fun showProduct(productInfoPriceUiModel: ProductInfoPriceUiModel) = onPriceInfoSelected(productInfoPriceUiModel)

    /**
     * Goes to priceDelegate, while showProductDesc with the same model type goes to
     * propertiesDelegate.
     */
    override fun showAttributes(propertiesProductDescUiModel: PropertiesProductDescUiModel) =
        priceDelegate.showAttributes(propertiesProductDescUiModel)

    override fun resetSelection() = priceDelegate.resetSelection()

    /**
     * propertyId is passed on as the optionId parameter.
     */
    override fun selectProperty(propertyId: Long, propertyValue: String) = onPropertyValueSelected(propertyId, propertyValue)

    /**
     * storeId is passed on as the modelId parameter.
     */
    override fun selectStore(storeId: Long, storeName: String) = onStoreNameSelected(storeId, storeName)

    /**
     * Favourite state is read from campaignDelegate here but from productBoxDelegate in
     * isFavoriteById.
     */
    override fun isFavorite(productId: Long): Boolean = campaignDelegate.isFavorite(productId)

    override fun onDismiss() = campaignDelegate.onDismiss()

    /**
     * Add to cart on a box ends in campaignDelegate.onSliderProductSelected.
     */
    override fun onAddToCart(productBoxUiModel: ProductBoxUiModel) = onSliderProductSelected(productBoxUiModel)

    override fun onFavoriteClick(productBoxUiModel: ProductBoxUiModel) = onProductBoxFavorite(productBoxUiModel)

    /**
     * An item click counts as a size selection and ends in
     * campaignDelegate.onProductBoxSizeSelected.
     */
    override fun onItemClick(productBoxUiModel: ProductBoxUiModel, position: Int) =
        onProductBoxSizeSelected(productBoxUiModel, position)

    override fun onProductBoxClick(productBoxUiModel: ProductBoxUiModel) = onProductBoxSelected(productBoxUiModel)

    /**
     * Takes two hops, through onProductBoxClick and onProductBoxSelected, to productBoxDelegate.
     */
    override fun onProductDetailClick(productBoxUiModel: ProductBoxUiModel) = onProductBoxClick(productBoxUiModel)

    /**
     * The box action removes the box through productBoxDelegate.
     */
    override fun onProductBoxAction(model: ProductBoxUiModel) = onProductBoxRemoved(model)

    /**
     * The argument names shift. onProductBoxIndexChanged(m, 2, 5) calls onProductBoxBound(m, 2,
     * 5), so currentPage 5 arrives as the delegate's index and index 2 as its position.
     */
    override fun onProductBoxIndexChanged(model: ProductBoxUiModel, index: Int, currentPage: Int) =
        onProductBoxBound(model, index, currentPage)

    /**
     * Differs from the method it calls only in the case of OutFit.
     */
    override fun onCombineOutFitSelected(item: CombineOutFitsUiModel) = onCombineOutfitSelected(item)

    /** Another colour of the colour row: the page shows it. */
    override fun onColorSelected(colorId: Long) = viewModel.handleEvent(OnColorClick(colorId))

    // --- Lifecycle ---

    override fun onStart() {
        // super runs first, and ScreenStarted is dispatched on every start, including returns from
        // the background.
        super.onStart()
        viewModel.dispatch(ScreenStarted)
    }

    override fun onResume() {
        // Immersive fitting is turned off before super.onResume and is turned back on only in
        // onDestroyView.
        fitSystemManager.fitSystemWindowsForImmersiveUI(false)
        super.onResume()
    }

    /**
     * The list drops the adapter, which outlives the view. Then each delegate loses its view
     * model, immersive fitting is restored and the view session is cleared, with super last.
     */
    override fun onDestroyView() {
        // The delegate has dropped its binding by now, so the list is reached through a new one.
        FragmentProductDetailBinding.bind(requireView()).rvProductDetailComponent.adapter = null
        // Matches the setup calls in onViewCreated; until the next view sets them up again, the
        // delegates hold no view model.
        sizeComponentDelegate.viewModel = null
        favoriteDelegate.viewModel = null
        priceDelegate.viewModel = null
        stockDelegate.viewModel = null
        productBoxDelegate.viewModel = null
        combineDelegate.viewModel = null
        propertiesDelegate.viewModel = null
        campaignDelegate.viewModel = null
        productDetailDelegate.viewModel = null
        viewDelegate.viewModel = null
        fitSystemManager.fitSystemWindowsForImmersiveUI(true)
        // The view model is scoped to the fragment and outlives this view, so only its view
        // session is cleared here.
        viewModel.viewSession.clear()
        super.onDestroyView()
    }

    companion object {
        /** The saved-state keys under which the store stock screen hands this page its product. */
        const val PARAM_PRODUCT_MODEL = "PARAM_PRODUCT_MODEL"
        const val PARAM_IS_MARKETPLACE_SELLER_SELECTED = "PARAM_IS_MARKETPLACE_SELLER_SELECTED"

        /** The binding delegate's property, as the merged click thunk (app.ui.action.ActionThunk) reads it. */
        @JvmField
        val bindingProperties: Array<KProperty<*>> = arrayOf(ProductDetailFragment::binding)

        // --- View Utilities ---

        // Makes the header transparent while the product image row is on screen
        internal fun updateHeaderVisibility(
            fragment: ProductDetailFragment,
            headerView: View,
            recyclerView: RecyclerView,
        ) {
            // Without a layout manager no row can be found, so the header keeps its current
            // background.
            val layoutManager = recyclerView.layoutManager ?: return
            // Reads the adapter's current list; reading value here builds the adapter if it was
            // not built yet.
            val currentList = (fragment.adapter.value as ProductDetailAdapter).currentList

            // Index of the first image row, or -1 when the list has none.
            val productImageIndex = currentList.indexOfFirst {
                it.componentType == ComponentType.PRODUCT_IMAGE
            }

            // findViewByPosition gives null when that row is not laid out, for example after
            // scrolling far past it.
            val targetView =
                if (productImageIndex != -1) layoutManager.findViewByPosition(productImageIndex) else null

            // True when any part of the image row is on screen; the rect itself is not kept, and a
            // missing row counts as not visible.
            val isVisible = targetView?.getGlobalVisibleRect(Rect()) ?: false

            headerView.let {
                // The tag caches the last applied state as a Boolean, so the background is set
                // only when the state changes; an untagged header, as on the first call, always
                // differs. Example: the image row scrolls off, so isVisible is false while the tag
                // is true; the header turns white and the tag becomes false, and later scrolls
                // with false skip the call.
                if (it.tag != isVisible) {
                    val bgRes =
                        if (isVisible) R.color.transparent else R.color.white
                    it.setBackgroundResource(bgRes)
                    it.tag = isVisible
                }
            }
        }

        // --- Dialogs ---

        internal fun showPopupDialog(
            fragment: ProductDetailFragment,
            negativeCallback: () -> Unit = {},
            iconDrawable: Int?,
            buttonText: String?,
            description: String?,
            dismissCallback: () -> Unit = {},
            image: String? = null,
        ) {
            val args = PopupDialogArgs(
                buttonText = buttonText,
                description = description,
                image = image,
                iconDrawable = iconDrawable,
            )

            // Shown through the fragment's child fragment manager under the tag PopupDialog, so
            // the dialog belongs to this fragment.
            PopupDialogFragment().apply {
                // The args go into the arguments bundle under POPUP_DIALOG_ARGS; bundleOf accepts
                // them only if their type fits a Bundle and throws IllegalArgumentException
                // otherwise.
                arguments = bundleOf("POPUP_DIALOG_ARGS" to args)
                // The callbacks are set on the dialog object, not in the bundle, and are wrapped
                // in lambdas that call the ones passed in; both default to doing nothing.
                this.dismissCallback = { dismissCallback() }
                this.negativeCallback = { negativeCallback() }
            }.show(fragment.childFragmentManager, "PopupDialog")
        }
    }
}
