package app.ui.adapter2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter
import app.checkout.adapter.CheckoutItemAdapter
import app.checkout.adapter.FunctionReferenceAdapter
import app.checkout.mapping.CommerceModelMapper
import app.decoration.ButtonControlEnum
import app.locale.LocalizedStrings
import app.pager.bridge.IndicatorSetupTask
import app.pager.bridge.ProductImageListener
import app.pager.bridge.ProductImageViewHolder
import app.parcel2.ComponentType
import app.product.events.ExploreBodyViewHolder
import app.product.events.ProductDetailListener
import app.productbox.SliderEventListener
import app.productcolor.ProductColorViewHolder
import app.productcolor.ProductColorViewModel
import app.productdetail4.ProductDetailCallback
import app.productdetail4.ProductPropertiesViewHolder
import app.sizeselector.adapter.SizeComponentViewHolder
import app.sizeselector.adapter.SizeSelectorListener
import app.view.binding.BottomSheetBinding
import com.belrator.android.R
import com.lcw.feature.component.widgets.WidgetSliderComponentView
import com.lcw.feature.precheckout.presentation.productdetail.component.color.ProductColorComponentView
import com.lcw.feature.precheckout.presentation.productdetail.component.combineproducts.CombineProductsComponentView
import com.lcw.feature.precheckout.presentation.productdetail.component.explorebody.ProductExploreBodyComponentView
import com.lcw.feature.precheckout.presentation.productdetail.component.infoprice.ProductInfoPriceComponentView
import com.lcw.feature.precheckout.presentation.productdetail.component.properties.ProductPropertiesComponentView
import com.lcw.feature.product.domain.model.productDetail.model.ProductDetailComponentUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductItemColorUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.lcw.feature.screen.productlist.product.ZentaRoComponentView
import com.lcw.feature.view.size.SizeComponentUiModel
import com.lcw.feature.view.size.SizeComponentView
import com.lcw.widget.LcwFrameLayout
import com.lcw.widget.LcwTextView
import favorite.FavoriteListener
import productbox.ProductBoxListener
import productdetail.events.AmountInfoDtoSerializer
import productdetail.events.ProductInfoPriceViewHolder
import retry.RetryListener
import ui.diff.CombineOutFitClickListener
import viewbinding.ComponentBinding

/**
 * The product detail page's list: one row per component of the page (ComponentType), each on the
 * component's own view and binding. The page's fragment is every listener; the last two functions
 * are told when the personalization widget and the combine products are shown.
 */
class ProductDetailAdapter(
    val sizeSelectorListener: SizeSelectorListener,
    val favoriteListener: FavoriteListener,
    val productDetailListener: ProductDetailListener,
    val productImageListener: ProductImageListener,
    val productBoxListener: ProductBoxListener,
    val productDetailCallback: ProductDetailCallback,
    val productInfoPriceCallback: AmountInfoDtoSerializer,
    val sliderEventListener: SliderEventListener,
    val combineOutFitClickListener: CombineOutFitClickListener,
    val stringResourceManager: LocalizedStrings,
    val sizeComponentMapper: CommerceModelMapper,
    val retryListener: RetryListener,
    val lifecycleOwner: LifecycleOwner,
    val onPersonalizationDisplayed: (Any) -> Unit,
    val onCombineProductsDisplayed: (Any) -> Unit,
) : ListAdapter<ProductDetailComponentUiModel, RecyclerView.ViewHolder>(ItemDiffCallback(0)) {

    /** Told of a tap on [product], the [index]th of the slider in the list's row [position]. */
    fun interface SliderProductsCallback {
        fun onSliderProductClick(product: ProductBoxUiModel, index: Int, position: Int)
    }

    /** A slider product's favourite button (ClickHandler kind 0 hands it the row's position). */
    @JvmField
    val sliderProductsCallback = SliderProductsCallback(productBoxListener::onFavoriteClick)

    /** The product boxes' texts, by string resource. */
    private val boxStrings: Map<Int, String> by lazy {
        listOf(
            R.string.quickLook, R.string.getCombine, R.string.plusFormat, R.string.productFormat,
            R.string.accessibilityFavoriteSelected, R.string.accessibilityFavoriteNotSelected,
        ).associateWith { stringResourceManager.getString(it) }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).componentType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (ComponentType.entries[viewType]) {
            ComponentType.PRODUCT_IMAGE -> {
                val root = LayoutInflater.from(context).inflate(R.layout.view_product_image_component, parent, false) as ViewGroup
                ProductImageViewHolder(
                    BottomSheetBinding(
                        root, root.findViewById<View>(R.id.productImageIndicator), root.findViewById<View>(R.id.rvProductBadges),
                        root.findViewById<View>(R.id.vpProductImage), 0,
                    ),
                    productImageListener,
                )
            }
            ComponentType.PRODUCT_INFO_PRICE -> ProductInfoPriceViewHolder(
                ComponentBinding(ProductInfoPriceComponentView(context, null), 6), productInfoPriceCallback, stringResourceManager,
            )
            ComponentType.PRODUCT_SIZE -> SizeComponentViewHolder(
                ComponentBinding(SizeComponentView(context, null), 0), stringResourceManager, null, null, null, null, lifecycleOwner,
            )
            ComponentType.PRODUCT_EXPLORE_BODY -> ExploreBodyViewHolder(ComponentBinding(ProductExploreBodyComponentView(context, null), 5), null, null)
            ComponentType.PRODUCT_COLOR -> ProductColorViewHolder(
                ComponentBinding(ProductColorComponentView(context, null), 4),
                (productDetailListener as? ProductColorViewModel)?.let { FunctionReferenceAdapter(10, it) }, stringResourceManager, lifecycleOwner, null,
            )
            ComponentType.PRODUCT_PROPERTIES -> ProductPropertiesViewHolder(
                ComponentBinding(ProductPropertiesComponentView(context, null), 7), productDetailCallback,
            )
            ComponentType.PRODUCT_COMBINE_PRODUCTS -> RowHolder(CombineProductsComponentView(context, null))
            ComponentType.PRODUCT_PERSONALIZATION_WIDGET -> RowHolder(ZentaRoComponentView(context, null))
            ComponentType.SLIDER_PRODUCT_LIST, ComponentType.POPULAR_PRODUCTS_LIST -> RowHolder(WidgetSliderComponentView(context, null))
            // The page's header (share, favourite, basket) is the fragment's own; its row holds nothing.
            ComponentType.PRODUCT_HEADER -> RowHolder(LcwFrameLayout(context, null))
        }.also {
            if (it.itemView.layoutParams == null) {
                it.itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item.componentType) {
            ComponentType.PRODUCT_IMAGE -> (holder as ProductImageViewHolder).let {
                it.pagerAdapter.submitList(item.headerImages.pictureList)
                it.recyclerAdapter.submitList(item.headerImages.badgeList)
                IndicatorSetupTask(it, 0).run()
            }
            ComponentType.PRODUCT_SIZE -> {
                val sizes = ArrayList(item.sizeOptions.map(sizeComponentMapper::toSizeComponentUiModel))
                val selected = sizeSelectorListener.getSize() ?: sizes.firstOrNull() ?: return
                (holder.itemView as SizeComponentView).bind(
                    sizes,
                    selected,
                    { size: SizeComponentUiModel, _: View, index: Int ->
                        sizeSelectorListener.onSizeSelected(
                            size, index, if (size.heights.isEmpty()) ButtonControlEnum.ADD_TO_BASKET else ButtonControlEnum.CHOOSE_HEIGHT,
                        )
                    },
                    { height, _, index -> sizeSelectorListener.onHeightSelected(height, index, ButtonControlEnum.ADD_TO_BASKET) },
                    sizeSelectorListener::getSelectedSizePosition,
                    sizeSelectorListener::getSelectedHeightPosition,
                    stringResourceManager,
                    false,
                    false,
                    lifecycleOwner,
                    false,
                )
            }
            ComponentType.PRODUCT_EXPLORE_BODY -> item.exploreBody?.let { exploreBody ->
                (holder.itemView as ProductExploreBodyComponentView).bind(
                    exploreBody.productDetailUiModel,
                    stringResourceManager,
                    productDetailListener::onProductDetailLoaded,
                    productDetailListener::onProductDetailClosed,
                    exploreBody.isFindYourBodySizeEnabled,
                )
            }
            // The colour names and the colours; another colour tapped goes to the holder's listener.
            ComponentType.PRODUCT_COLOR -> item.productColor?.let { color ->
                val binding = (holder.itemView as ProductColorComponentView).binding
                (binding.firstPriceText as LcwTextView).text = color.title
                (binding.brandText as LcwTextView).text = color.selectedColorName
                binding.root.isVisible = color.isMixAssorted
                val listener = (holder as ProductColorViewHolder).listener
                val colors = MultiTypeAdapter(3) { tapped ->
                    (tapped as ProductItemColorUiModel).takeUnless { it.isSelected }?.let { listener?.invoke(it.optionId) }
                }
                (binding.priceText as RecyclerView).adapter = colors
                colors.submitList(color.colorList)
            }
            ComponentType.PRODUCT_COMBINE_PRODUCTS -> {
                val combine = item.productCombine
                val binding = (holder.itemView as CombineProductsComponentView).binding
                (binding.bannerViewPager as LcwTextView).text = combine.title
                val outfits = MultiTypeAdapter(4) { combineOutFitClickListener.onCombineOutFitSelected(it as com.lcw.feature.product.domain.model.combinewidget.CombineOutFitsUiModel) }
                (binding.bannerIndicator as RecyclerView).adapter = outfits
                outfits.submitList(combine.items.orEmpty())
                onCombineProductsDisplayed(combine)
            }
            // The products recommended around this one; a box tapped opens its page (onProductDetailClick).
            ComponentType.PRODUCT_PERSONALIZATION_WIDGET -> item.productPersonalization.let {
                (holder.itemView as ZentaRoComponentView).bind(SliderProductsUiModel(it.widgetTitle.orEmpty(), productList = it.items.orEmpty()), productBoxListener)
                onPersonalizationDisplayed(it)
            }
            ComponentType.SLIDER_PRODUCT_LIST, ComponentType.POPULAR_PRODUCTS_LIST ->
                (holder.itemView as WidgetSliderComponentView).bindProductList(
                    item = item.sliderProducts,
                    addToFavorite = ClickHandler(this, position, 0),
                    productDetailClick = productBoxListener::onProductDetailClick,
                    onBasketUpdate = productBoxListener::onProductCombineClick,
                    isFavorite = { sliderEventListener.isFavorite(it ?: -1L) },
                    strings = boxStrings,
                    listType = item.componentType,
                )
            ComponentType.PRODUCT_INFO_PRICE -> (holder as ProductInfoPriceViewHolder).bind(item.priceInfoUiModel)
            // The property sections (description, cargo and return, store stock, campaigns); a tap opens the section.
            ComponentType.PRODUCT_PROPERTIES -> (holder as ProductPropertiesViewHolder).let {
                val sections = CheckoutItemAdapter(it.productPropertiesCallBack)
                (it.itemView as ProductPropertiesComponentView).binding.rvProductProperties.adapter = sections
                sections.submitList(item.productProperties?.contentPropertyList.orEmpty())
            }
            // The header has no content of its own to bind.
            else -> Unit
        }
    }

    /** A row that is its component view alone. */
    class RowHolder(view: View) : RecyclerView.ViewHolder(view)
}
