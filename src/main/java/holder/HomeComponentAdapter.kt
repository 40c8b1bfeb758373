/*
 * Adapts a list of home page components to a RecyclerView: each component's numeric typeId picks
 * the view type, the layout inflated for it and the view holder class that binds it. Full binds
 * fill each holder's inner list or pager from the component's items, restore saved scroll or page
 * positions from scrollStates, and end by passing the component to eventHandler. Payload binds let
 * the popular products slider refresh or resend its request without a full rebind. Item
 * impressions come back through track and reportItemImpression, which drop repeats with
 * impressionKeys and only report while the lifecycle owner is resumed. Carousels start auto
 * scrolling when attached to the window and stop when detached.
 */
package holder

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.b_2
import analytics.event8.ViewPromotion
import app.binding.ComponentBinding
import app.binding.ItemRuleBinding
import app.checkout.orderlist.ScrollListener
import app.home.component.ComponentKind
import app.home.presentation.HomeTabViewState
import app.home.ui.ButtonListAdapter
import app.home.ui.ComponentClickListener
import app.home.ui.HomeComponentListener
import app.home.ui.VideoHolderAction
import app.home.ui.VideoViewHolder
import app.image6.loadImage
import app.binding2.DoubleRecyclerBinding
import app.locale.LocalizedStrings
import app.ui.adapter2.ItemDiffCallback
import app.ui.cards.CardViewHolder
import app.view.binding.BottomSheetBinding
import app.view.binding.ComponentViewBinding
import app.view.binding.EmptyItemBinding
import app.view.binding.SpinnerContentBinding
import app.view.binding.StoreComponentBinding
import banner.BannerClickAction
import app.util7.ViewHelpers
import ui.util.setDebouncedClickListener
import com.lcw.feature.component.widgets.WidgetSliderComponentView
import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import com.lcw.feature.precheckout.domain.model.home.ItemUiModel
import com.lcw.feature.precheckout.presentation.home.adapter.ViewPagerState
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.VideoConstraintLayout
import com.belrator.android.R
import screen.scaling.ScreenUtils
import app.checkout.adapter2.CheckoutAdapter
import home.ImpressionTracker
import impression.ItemImpressionCallback
import me.relex.circleindicator.CircleIndicator3
import pager.ComponentAction
import player.PlayerEventCallback
import productlist.ViewActionHandler
import search.SearchClickAction
import slider.SliderAction
import app.masterpass.otp.VideoClickCallback
import viewbinding.SliderBinding

/**
 * Content diffing is delegated to ItemDiffCallback(11); every full bind and the resend payload
 * hand the bound component to eventHandler, listener is passed to each holder, lifecycleOwner
 * gates impression reporting, and onItemEvent receives the ViewPromotion events built here and is
 * also given to video holders.
 */
class HomeComponentAdapter(
    val eventHandler: ComponentClickListener,
    val listener: HomeComponentListener,
    val lifecycleOwner: LifecycleOwner,
    val onItemEvent: (Any?) -> Any?,
    /** The list's volume toggle for a video's player; answers whether it muted. */
    val onSecondaryEvent: (Any?) -> Any?,
    val stringResourceManager: LocalizedStrings,
) : ListAdapter<ComponentUiModel, RecyclerView.ViewHolder>(ItemDiffCallback(11)), ImpressionTracker {

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView, so it is null
     * whenever the adapter is not attached to a list.
     */
    var recyclerView: RecyclerView? = null

    // Saved scroll/page state per adapter position, restored on bind
    val scrollStates = LinkedHashMap<Int, Parcelable?>()

    var bindEnabled = true

    // The pager keeps its page-change callback in its tag, so a rebind replaces it rather than adding one
    private fun replacePageCallback(pager: ViewPager2, callback: ViewPager2.OnPageChangeCallback) {
        (pager.tag as? ViewPager2.OnPageChangeCallback)?.let { pager.unregisterOnPageChangeCallback(it) }
        // Storing the callback in the tag is what lets the next call find and unregister it; a tag
        // set to anything else is not a callback, so nothing is unregistered then.
        pager.tag = callback
        pager.registerOnPageChangeCallback(callback)
    }

    /** The tab's texts (HomeTabViewModel.viewState), set by the fragment as they come. */
    var viewState: HomeTabViewState? = null

    /** The components the list shows now. */
    val items: List<ComponentUiModel> get() = currentList

    /** Shows the page's components (a copy, so the page's own list can change after). */
    fun submitComponentList(components: List<ComponentUiModel>) = submitList(components.toList())

    val viewedKeys = LinkedHashSet<String>()
    /**
     * Keys of impressions already sent; LinkedHashSet.add returns false on a duplicate, which is
     * the test reportItemImpression uses to report each key only once.
     */
    val impressionKeys = LinkedHashSet<String>()

    companion object {
        // Picks the first ComponentKind whose viewType equals the component's typeId as an Int,
        // falling back to UNKNOWN when no entry matches, e.g. a typeId of 48 resolves to whichever
        // entry declares viewType 48.
        fun resolveComponentType(model: ComponentUiModel): ComponentKind {
            return ComponentKind.entries.firstOrNull { it.viewType == model.typeId.toInt() } ?: ComponentKind.UNKNOWN
        }
    }

    /**
     * The ImpressionTracker entry point; forwards unchanged to reportItemImpression.
     */
    override fun track(adapterPosition: Int, itemIndex: Int, component: ComponentUiModel, componentType: ComponentKind) =
        reportItemImpression(adapterPosition, itemIndex, component, componentType)

    /**
     * Builds and sends one ViewPromotion for the item at itemIndex inside the component shown at
     * adapterPosition; the three checks below run in order and any of them ends the call without
     * sending.
     */
    fun reportItemImpression(
        adapterPosition: Int,
        itemIndex: Int,
        namedComponent: ComponentUiModel,
        componentType: ComponentKind,
    ) {
        // Impressions made while the screen is not resumed are dropped before the key is recorded,
        // so the same item can still be reported once the owner reaches RESUMED.
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }

        // Guards the items lookup below: an index past the end, including any index when the
        // component has no items, is ignored rather than throwing.
        if (itemIndex >= namedComponent.items.size) return

        // The key joins type, component id, position and item index, e.g. typeId 10, id "a",
        // position 3, item 1 gives "10_a_3_1"; the same component shown at another position
        // therefore counts as a new impression.
        val uniqueKey = "${namedComponent.typeId}_${namedComponent.id}_${adapterPosition}_${itemIndex}"

        // Each item is reported only once per component and position
        if (!impressionKeys.add(uniqueKey)) return

        val item = namedComponent.items[itemIndex]

        // Slot and location are one-based, so adapterPosition 3 is sent as 4; video components
        // report the item's video URL as the promotion name and all others its image URL.
        onItemEvent(
            ViewPromotion(
                creativeSlot = adapterPosition + 1,
                promotionId = componentType.name,
                promotionName = if (componentType == ComponentKind.MOBILE_PLAYER) item.videoSourceURL else item.imageSourceURL,
                creativeName = item.redirectUrl,
                locationId = adapterPosition + 1
            )
        )
    }

    /** The component at a position (public: the list's scroll listener reads it for impressions). */
    public override fun getItem(position: Int): ComponentUiModel = super.getItem(position)

    /**
     * The component's typeId is used directly as the RecyclerView view type, so it must parse as
     * an Int and its value decides which branch of onCreateViewHolder builds the holder.
     */
    override fun getItemViewType(position: Int): Int {
        val namedComponent = getItem(position)
        return namedComponent.typeId.toInt()
    }

    /**
     * Keeps the list reference and attaches a ScrollListener built with this adapter, which is how
     * scroll-driven impression tracking reaches getItem and track.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this@HomeComponentAdapter.recyclerView = recyclerView

        recyclerView.addOnScrollListener(ScrollListener(this, 4))
    }

    /**
     * Each known view type inflates its layout, looks up the child views the binding needs and
     * wraps them in a binding and holder; a required child that is missing raises
     * NullPointerException naming that view's resource, and any unknown type falls through to an
     * empty card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val listener = listener
        val stringResourceManager = stringResourceManager
        when (viewType) {
            // Highlight row: the inflated root is itself the recycler, so it fills both recycler
            // slots of the binding; the holder gets a ViewActionHandler built with this adapter as
            // its adapterState.
            9 -> {
                val view = layoutInflater.inflate(R.layout.item_home_highlight, parent, false)
                    ?: throw NullPointerException("rootView")
                val recycler = view as LcwRecyclerView
                val binding = DoubleRecyclerBinding(recycler, recycler, 1)
                val viewHolder = ScrollStateViewHolder(binding, listener)
                viewHolder.adapterState = ViewActionHandler(1, viewHolder, this)

                return viewHolder
            }

            // Showcase carousel; missingId always names the next child still to be found, so if
            // the indicator is absent the exception names indicator, and if only the pager is
            // absent it names showcaseViewPager.
            10 -> {
                val view = layoutInflater.inflate(R.layout.item_home_showcase, parent, false)
                val layout = view as LcwConstraintLayout
                var missingId = R.id.indicator
                val indicator = ViewHelpers.findChildViewById(R.id.indicator, view) as CircleIndicator3?
                if (indicator != null) {
                    missingId = R.id.showcaseViewPager
                    val pager = ViewHelpers.findChildViewById(R.id.showcaseViewPager, view) as ViewPager2?
                    if (pager != null) {
                        val binding = BottomSheetBinding(layout, layout, indicator, pager, 15)
                        // The carousel holder also gets a lifecycle owner and an
                        // ItemImpressionCallback built with this adapter, unlike the plain pager
                        // holder for type 26.
                        val stickyImpressionCallback = ItemImpressionCallback(this, 8)
                        val viewHolder = CarouselViewHolder2(binding, listener, lifecycleOwner, stickyImpressionCallback)
                        viewHolder.adapterState = ViewActionHandler(2, viewHolder, this)

                        return viewHolder
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            26 -> {
                val view = layoutInflater.inflate(R.layout.item_home_bant_banner, parent, false)
                // Here the pager is looked up first but missingId starts at indicator; it is
                // switched to bantBannerViewPager only in the else branch, so either missing view
                // is still named correctly.
                var missingId = R.id.indicator
                val pager = ViewHelpers.findChildViewById(R.id.bantBannerViewPager, view) as ViewPager2?
                if (pager != null) {
                    val indicator = ViewHelpers.findChildViewById(R.id.indicator, view) as CircleIndicator3?
                    if (indicator != null) {
                        val layout = view as ConstraintLayout
                        val binding = ComponentBinding(layout, pager, indicator, 26)
                        val viewHolder = PagerViewHolder(binding, listener)
                        viewHolder.adapterState = ViewActionHandler(3, viewHolder, this)

                        return viewHolder
                    }
                } else {
                    missingId = R.id.bantBannerViewPager
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Special collections: a recycler for the items and a title text that the bind fills
            // with the component's mainTitle.
            33 -> {
                val view = layoutInflater.inflate(R.layout.item_home_special_collections, parent, false)
                var missingId = R.id.specialCollectionsRecyclerView
                val recycler = ViewHelpers.findChildViewById(R.id.specialCollectionsRecyclerView, view) as RecyclerView?
                if (recycler != null) {
                    missingId = R.id.specialCollectionsTitle
                    val title = ViewHelpers.findChildViewById(R.id.specialCollectionsTitle, view) as LcwTextView?
                    if (title != null) {
                        val layout = view as ConstraintLayout
                        val binding = ComponentBinding(layout, recycler, title)

                        return ComponentViewHolder(binding, listener)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Horizontal showcase: the root is the recycler, as in type 9, but the holder keeps no
            // shared adapter and gets a fresh one on every bind.
            41 -> {
                val view = layoutInflater.inflate(R.layout.item_home_horizontal_showcase, parent, false)
                    ?: throw NullPointerException("rootView")
                val recycler = view as LcwRecyclerView
                val binding = DoubleRecyclerBinding(recycler, recycler, 2)

                return RecyclerStateViewHolder(binding, listener)
            }

            // Five banner: a header image and a recycler; the bind puts the first item in the
            // header and the remaining items in the recycler.
            42 -> {
                val view = layoutInflater.inflate(R.layout.item_home_five_banner, parent, false)
                var missingId = R.id.fiveBannerHeaderImageView
                val headerImage = ViewHelpers.findChildViewById(R.id.fiveBannerHeaderImageView, view) as AppCompatImageView?
                if (headerImage != null) {
                    missingId = R.id.fiveBannerRecyclerView
                    val recycler = ViewHelpers.findChildViewById(R.id.fiveBannerRecyclerView, view) as RecyclerView?
                    if (recycler != null) {
                        val layout = view as ConstraintLayout
                        val binding = ComponentBinding(layout, headerImage, recycler, 27)

                        return ConstraintViewHolder(binding, listener)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Quick search: five children are checked in order, and the exception names the first
            // one that is missing.
            50 -> {
                val view = layoutInflater.inflate(R.layout.item_home_quick_search, parent, false)
                var missingId = R.id.barcodeDescriptionText
                val descriptionText = ViewHelpers.findChildViewById(R.id.barcodeDescriptionText, view) as LcwTextView?
                if (descriptionText != null) {
                    missingId = R.id.barcodeImage
                    // The barcode image is only required to exist; it is not passed into the
                    // binding.
                    if ((ViewHelpers.findChildViewById(R.id.barcodeImage, view) as LcwImageView?) != null) {
                        missingId = R.id.barcodeTitleText
                        val titleText = ViewHelpers.findChildViewById(R.id.barcodeTitleText, view) as LcwTextView?
                        if (titleText != null) {
                            missingId = R.id.quickSearchDefaultItem
                            val defaultItem = ViewHelpers.findChildViewById(R.id.quickSearchDefaultItem, view) as ConstraintLayout?
                            if (defaultItem != null) {
                                missingId = R.id.quickSearchItemRecyclerView
                                val recycler = ViewHelpers.findChildViewById(R.id.quickSearchItemRecyclerView, view) as LcwRecyclerView?
                                if (recycler != null) {
                                    val layout = view as LcwConstraintLayout
                                    // As a View the description fills headerView (an LcwTextView would pick the overload that puts it in secondView, where the bind reads the list).
                                    val binding = StoreComponentBinding(layout, descriptionText as View, titleText, defaultItem, recycler, 20)

                                    return LocalizedViewHolder(binding, listener, stringResourceManager)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Story widget: the root is the recycler, and the holder reuses one adapter across
            // binds through its pageState.
            51 -> {
                val view = layoutInflater.inflate(R.layout.item_home_story_widget, parent, false)
                    ?: throw NullPointerException("rootView")
                val recycler = view as LcwRecyclerView
                val binding = DoubleRecyclerBinding(recycler, recycler, 3)
                val viewHolder = ScrollStateRecyclerViewHolder(binding, listener)
                viewHolder.adapterState = ViewActionHandler(4, viewHolder, this)

                return viewHolder
            }

            // List widget: the root recycler is passed as both views of an ItemRuleBinding.
            52 -> {
                val view = layoutInflater.inflate(R.layout.item_home_list_widget, parent, false)
                    ?: throw NullPointerException("rootView")
                val recycler = view as RecyclerView
                val binding = ItemRuleBinding(25, recycler, recycler)

                return RecyclerViewHolder(binding, listener)
            }

            // Mobile player: four children are required, and the VideoConstraintLayout root is
            // passed twice, once as the root and once as the layout the bind resizes and makes
            // clickable.
            48 -> {
                val videoCache = VideoViewHolder.videoCache

                val view = layoutInflater.inflate(R.layout.item_home_mobile_player, parent, false)
                var missingId = R.id.playerHorizontalButtonsRecyclerView
                val buttonsRecycler = ViewHelpers.findChildViewById(R.id.playerHorizontalButtonsRecyclerView, view) as LcwRecyclerView?
                if (buttonsRecycler != null) {
                    val layout = view as VideoConstraintLayout
                    missingId = R.id.videoPlayerView
                    val playerView = ViewHelpers.findChildViewById(R.id.videoPlayerView, view) as PlayerView?
                    if (playerView != null) {
                        missingId = R.id.videoThumbnailImageView
                        val thumbnail = ViewHelpers.findChildViewById(R.id.videoThumbnailImageView, view) as LcwImageView?
                        if (thumbnail != null) {
                            missingId = R.id.volumeImageView
                            val volume = ViewHelpers.findChildViewById(R.id.volumeImageView, view) as LcwImageView?
                            if (volume != null) {
                                val binding = ComponentViewBinding(layout, buttonsRecycler, layout, playerView, thumbnail, volume, 14)
                                // Built with this adapter and handed to the video holder alongside
                                // onItemEvent.
                                val analyticsCallback = PlayerEventCallback(this, 14)

                                return VideoViewHolder(binding, listener, analyticsCallback, onItemEvent)
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // Mobile brands: only the recycler is required; the holder keeps its adapter in
            // pageState and restores scroll state on bind.
            49 -> {
                val view = layoutInflater.inflate(R.layout.item_home_mobile_brands, parent, false)
                val recycler = ViewHelpers.findChildViewById(R.id.mobileBrandsRecyclerView, view) as LcwRecyclerView?
                if (recycler == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.mobileBrandsRecyclerView)
                    )
                }
                val layout = view as LcwConstraintLayout
                val binding = SpinnerContentBinding(layout, recycler, 3)
                val viewHolder = ScrollStateListViewHolder(binding, listener)
                viewHolder.adapterState = ViewActionHandler(5, viewHolder, this)

                return viewHolder
            }

            // Footer: a single recycler whose adapter, once created, is reused on later binds.
            57 -> {
                val view = layoutInflater.inflate(R.layout.item_home_footer, parent, false)
                val recycler = ViewHelpers.findChildViewById(R.id.rvFooter, view) as LcwRecyclerView?
                if (recycler == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.rvFooter)
                    )
                }
                val layout = view as LcwConstraintLayout
                val binding = SpinnerContentBinding(layout, recycler, 2)

                return ListViewHolder(binding, listener)
            }

            // Popular products slider: the root view is the slider itself, and the holder gets a
            // ComponentAction and a SliderAction that the bind uses for product taps and favourite
            // checks.
            56 -> {
                val view = layoutInflater.inflate(R.layout.item_popular_products_component, parent, false)
                    ?: throw NullPointerException("rootView")
                val sliderView = view as WidgetSliderComponentView
                val binding = SliderBinding(sliderView, 1)
                val host = ComponentAction(this, 13)
                val state = SliderAction(3)
                // Localized texts for the slider, keyed by string resource ID
                val resourceMap = buildMap<Int, String> {
                    put(R.string.popularProducts, stringResourceManager.getString(R.string.popularProducts))
                    put(R.string.addToCart, stringResourceManager.getString(R.string.addToCart))
                    put(R.string.plusFormat, stringResourceManager.getString(R.string.plusFormat))
                    put(R.string.wordInParentheses, stringResourceManager.getString(R.string.wordInParentheses))
                    put(R.string.accessibilityFavoriteSelected, stringResourceManager.getString(R.string.accessibilityFavoriteSelected))
                    put(R.string.accessibilityFavoriteNotSelected, stringResourceManager.getString(R.string.accessibilityFavoriteNotSelected))
                    put(R.string.quickLook, stringResourceManager.getString(R.string.quickLook))
                }

                // The strings are read once here, at holder creation, so a holder keeps the texts
                // current at that moment.
                return WidgetViewHolder(binding, host, state, resourceMap)
            }
        }

        // Fallback for any view type not listed above, including typeIds with no matching layout.
        val binding = EmptyItemBinding.inflate(layoutInflater, parent)
        return CardViewHolder(binding.rootView)
    }

    /**
     * Clears the list reference; the scroll listener added on attach is not removed here.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this@HomeComponentAdapter.recyclerView = null
    }

    /**
     * Only carousel holders react: auto scroll starts each time one comes on screen.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is CarouselViewHolder2) holder.startAutoScroll()
    }

    /**
     * Cancels the running auto scroll job, if any, so carousels off screen do not keep scrolling.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is CarouselViewHolder2) holder.autoScrollJob?.cancel(null)
    }

    /**
     * An empty payload list means a full bind; only the slider holder handles payloads, and every
     * other holder is rebound in full.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        when (holder) {
            is WidgetViewHolder -> {
                when {
                    // Checked first, so when both payloads are present the product list update
                    // wins; it only swaps the slider's products and skips the eventHandler call
                    // that ends a full bind.
                    payloads.contains("PAYLOAD_PRODUCTS_CHANGED") -> {
                        val item = getItem(position)

                        holder.binding.slider.updateProductList(newList = item.products)
                    }
                    // Rebinds nothing and just passes the component to eventHandler again, the
                    // same call a full bind ends with.
                    payloads.contains("RESEND_POPULAR_PRODUCTS_REQUEST") -> {
                        val namedComponent = getItem(position)
                        eventHandler.onComponentClick(namedComponent)
                    }

                    else -> onBindViewHolder(holder, position)
                }
            }
            else -> onBindViewHolder(holder, position)
        }
    }

    /**
     * Branches on the holder's class, not the view type; holders that keep an adapter in pageState
     * create it once and resubmit items, the rest build a new CheckoutAdapter on each bind, and
     * every branch then falls through to the eventHandler call at the end.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ScrollStateViewHolder -> {
                val namedComponent = getItem(position)
                // May be null when no state was saved for this position; the saved value is passed
                // to the layout manager as is.
                val scrollState = scrollStates[position]
                val binding = holder.binding

                // The adapter is created and attached only on the first bind of this holder; later
                // binds reuse it and only submit the new items.
                if (holder.pageState == null) {
                    val adapter = CheckoutAdapter(holder.listener, namedComponent.typeId.toInt(), holder.bindingAdapterPosition)
                    holder.pageState = adapter
                    binding.secondRecyclerView.adapter = adapter
                }

                holder.pageState?.submitList(namedComponent.items)

                // Restored after the items are submitted, so the layout manager has content to
                // scroll to.
                binding.secondRecyclerView.layoutManager?.onRestoreInstanceState(scrollState)
            }

            is CarouselViewHolder2 -> {
                // Showcase carousel: sizes the pager from the component's flags, rebuilds its
                // adapter, shows the indicator for more than one page, reports the first page's
                // impression and restores or resets the current page.
                val namedComponent = getItem(position)
                val scrollState = scrollStates[position]
                val subList = namedComponent.items
                val binding = holder.binding
                val sheetContainer = binding.bottomSheet as LcwConstraintLayout
                val bottomSheet = binding.sheetContainer as CircleIndicator3
                val stickyContainer = binding.stickyContainer as ViewPager2

                // The constraints are cloned before any change and applied after the new layout
                // params are set, so both edits land in the same pass.
                val layoutParams = sheetContainer.layoutParams
                val constraintSet = ConstraintSet()
                constraintSet.clone(sheetContainer)

                // Horizontal banners get a fixed 200 dp height and no ratio; others wrap content
                // and take their height from the width through a 9:16 or 3:4 ratio.
                if (namedComponent.isBannerHorizontal) {
                    layoutParams.height = ScreenUtils.dpToPxRounded(200)
                    constraintSet.setDimensionRatio(R.id.showcaseViewPager, null)
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    val ratio = if (namedComponent.isSpecialResolution) "9:16" else "3:4"
                    constraintSet.setDimensionRatio(R.id.showcaseViewPager, ratio)
                }

                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                sheetContainer.layoutParams = layoutParams

                constraintSet.applyTo(sheetContainer)

                // A new adapter on every bind, unlike the holders that keep one in pageState.
                val secondAdapter = CheckoutAdapter(holder.listener, namedComponent.typeId.toInt(), holder.bindingAdapterPosition)
                secondAdapter.submitList(subList)
                stickyContainer.adapter = secondAdapter

                bottomSheet.setViewPager(stickyContainer)
                // One page needs no indicator, e.g. 1 item hides it and 2 items show it.
                bottomSheet.visibility = if (subList.size > 1) View.VISIBLE else View.GONE

                // Reports page 0 at once because no page change happens on first show; it is
                // skipped for an empty list or a holder no longer at a valid position.
                if (subList.isNotEmpty() && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    holder.secondaryBinding.invoke(holder.bindingAdapterPosition, 0, namedComponent)
                }

                val callback = ViewActionHandler(6, holder, namedComponent)

                // Goes through replacePageCallback so rebinding the same holder does not stack
                // page callbacks.
                replacePageCallback(stickyContainer, b_2(callback, 2))

                // A saved ViewPagerState restores its page without animation; no saved state at
                // all resets to the first page, and any other saved type leaves the page as it is.
                if (scrollState is ViewPagerState) {
                    stickyContainer.setCurrentItem(scrollState.currentItem, false)
                }

                if (scrollState == null) {
                    stickyContainer.setCurrentItem(0, false)
                }
            }

            is PagerViewHolder -> {
                // Banner pager: the same flow as the carousel without resizing or a first-page
                // impression, and with no reset when there is no saved page.
                val namedComponent = getItem(position)
                val scrollState = scrollStates[position]

                val adapter = CheckoutAdapter(holder.listener, namedComponent.typeId.toInt(), holder.bindingAdapterPosition)
                val items = namedComponent.items

                adapter.submitList(items)

                val binding = holder.binding
                val viewPager = binding.contentView as ViewPager2
                val indicator = binding.extraView as CircleIndicator3

                viewPager.adapter = adapter
                indicator.setViewPager(viewPager)
                // The indicator is only shown for more than one page.
                indicator.visibility = if (items.size > 1) View.VISIBLE else View.GONE

                val callback = ComponentAction(holder, 12)
                replacePageCallback(viewPager, b_2(callback, 2))

                if (scrollState is ViewPagerState) {
                    viewPager.setCurrentItem(scrollState.currentItem, false)
                }
            }

            is ComponentViewHolder -> {
                // Special collections: the title comes from mainTitle and the items go to a new
                // adapter.
                val namedComponent = getItem(position)
                val binding = holder.binding

                (binding.contentView as LcwTextView).text = namedComponent.mainTitle

                val adapter = CheckoutAdapter(holder.listener, namedComponent.typeId.toInt(), holder.bindingAdapterPosition)
                adapter.submitList(namedComponent.items)

                (binding.extraView as RecyclerView).adapter = adapter
            }

            is RecyclerStateViewHolder -> {
                // Horizontal showcase: a new adapter each bind, then the saved scroll state is
                // passed to the layout manager after the items are submitted.
                val namedComponent = getItem(position)
                val scrollState = scrollStates[position]

                val adapter = CheckoutAdapter(holder.listener, namedComponent.typeId.toInt(), holder.bindingAdapterPosition)
                adapter.submitList(namedComponent.items)

                val recycler = holder.binding.secondRecyclerView
                recycler.adapter = adapter

                recycler.layoutManager?.onRestoreInstanceState(scrollState)
            }

            is ConstraintViewHolder -> {
                // Five banner: item 0 fills the header image and its click, and items from index 1
                // onward fill the list, so the component needs at least one item.
                val namedComponent = getItem(position)
                val binding = holder.binding
                val headerImage = binding.contentView as AppCompatImageView
                val items = namedComponent.items

                // The item's title becomes the image description used when loading the header
                // image.
                headerImage.loadImage(items[0].imageSourceURL, imageDescription = items[0].title)

                (binding.contentView as AppCompatImageView).setDebouncedClickListener(600L, BannerClickAction(28, holder, namedComponent))

                val secondAdapter = CheckoutAdapter(holder.listener, namedComponent.typeId.toInt(), holder.bindingAdapterPosition)

                // Each item is copied field by field into a new ItemUiModel with only the listed
                // fields set, so the list adapter receives these copies rather than the
                // component's own items.
                val subList = items
                    .map {
                        ItemUiModel(
                            areButtonsHorizontalLayout = it.areButtonsHorizontalLayout,
                            bannerType = it.bannerType,
                            buttons = it.buttons,
                            redirectUrl = it.redirectUrl,
                            imageSourceURL = it.imageSourceURL,
                            isVideoLoopEnabled = it.isVideoLoopEnabled,
                            isVideoMuted = it.isVideoMuted,
                            title = it.title,
                            videoSourceURL = it.videoSourceURL,
                            points = it.points,
                        )
                    }

                // The first item is shown as the header image, the rest go to the list
                val list = subList.toMutableList().apply { removeAt(0) }

                // With 5 items the header shows item 0 and the list gets the other 4; a single
                // item leaves the list empty.
                secondAdapter.submitList(list)
                (binding.extraView as RecyclerView).adapter = secondAdapter
            }

            is LocalizedViewHolder -> {
                // Quick search: with items, the list is shown and the default item hidden; with
                // none, the default item is shown with localized texts and a debounced click.
                val namedComponent = getItem(position)
                val strings = holder.stringResourceManager
                val binding = holder.binding
                val items = namedComponent.items

                if (items.isNotEmpty()) {
                    (binding.secondView as LcwRecyclerView).visibility = View.VISIBLE
                    (binding.footerView as ConstraintLayout).visibility = View.GONE

                    val adapter = CheckoutAdapter(holder.listener, namedComponent.typeId.toInt(), holder.bindingAdapterPosition)
                    adapter.submitList(items)

                    (binding.secondView as LcwRecyclerView).adapter = adapter
                } else {
                    (binding.footerView as ConstraintLayout).visibility = View.VISIBLE
                    (binding.secondView as LcwRecyclerView).visibility = View.GONE
                    (binding.firstView as LcwTextView).text = strings.getString(R.string.searchProductCategoryBrand)
                    (binding.headerView as LcwTextView).text = strings.getString(R.string.barcodeBannerDescription)

                    (binding.footerView as ConstraintLayout).setDebouncedClickListener(600L, SearchClickAction(holder, 8))
                }
            }

            is ScrollStateRecyclerViewHolder -> {
                // Story widget: same reuse of the adapter in pageState and scroll restore as the
                // highlight row.
                val namedComponent = getItem(position)
                val scrollState = scrollStates[position]
                val binding = holder.binding

                if (holder.pageState == null) {
                    val adapter = CheckoutAdapter(holder.listener, namedComponent.typeId.toInt(), holder.bindingAdapterPosition)
                    holder.pageState = adapter
                    binding.secondRecyclerView.adapter = adapter
                }

                holder.pageState?.submitList(namedComponent.items)

                binding.secondRecyclerView.layoutManager?.onRestoreInstanceState(scrollState)
            }

            is RecyclerViewHolder -> {
                // List widget: a new adapter each bind and no saved scroll state.
                val namedComponent = getItem(position)

                val adapter = CheckoutAdapter(holder.listener, namedComponent.typeId.toInt(), holder.bindingAdapterPosition)
                adapter.submitList(namedComponent.items)

                (holder.binding.extraView as RecyclerView).adapter = adapter
            }

            is ScrollStateListViewHolder -> {
                // Mobile brands: the adapter is created once and kept in pageState, and the saved
                // scroll state is passed to the list after the items are submitted.
                val namedComponent = getItem(position)
                val scrollState = scrollStates[position]
                val binding = holder.binding

                if (holder.pageState == null) {
                    val adapter = CheckoutAdapter(holder.listener, namedComponent.typeId.toInt(), holder.bindingAdapterPosition)
                    holder.pageState = adapter
                    binding.list.adapter = adapter
                }

                holder.pageState?.submitList(namedComponent.items)

                binding.list.layoutManager?.onRestoreInstanceState(scrollState)
            }

            is VideoViewHolder -> {
                // Mobile player: sizes the player view by ratio, picks the item to play, wires the
                // volume and layout clicks, loads the thumbnail and shows the buttons row only for
                // horizontal button layouts.
                val namedComponent = getItem(position)
                val subList = namedComponent.items
                val listener = listener
                val binding = holder.binding
                val videoParentLayout = binding.secondView as VideoConstraintLayout
                val buttonsRecyclerView = binding.firstView as LcwRecyclerView
                val playerView: View = binding.thirdView as PlayerView

                // The player's height wraps content and follows a 9:16 or 3:4 ratio of the width;
                // as in the carousel, constraints are cloned first and applied last.
                val constraintSet = ConstraintSet()
                constraintSet.clone(videoParentLayout)

                val layoutParams = playerView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                val ratio = if (namedComponent.isSpecialResolution) "9:16" else "3:4"
                constraintSet.setDimensionRatio(R.id.videoPlayerView, ratio)

                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                playerView.layoutParams = layoutParams
                constraintSet.applyTo(videoParentLayout)

                // With no items a placeholder ItemUiModel is used, so the rest of this branch
                // always has an item to read.
                val item = if (subList.isNotEmpty()) {
                    subList[0]
                } else {
                    ItemUiModel(false, "", ArrayList(), "", "", false, true, "", "", ArrayList())
                }

                // Stored on the holder so the click actions created below can read the same item.
                holder.item = item

                (binding.fifthView as LcwImageView).setDebouncedClickListener(600L, VideoHolderAction(holder, 0))

                (binding.secondView as VideoConstraintLayout).setDebouncedClickListener(600L, VideoClickCallback(27, holder, listener))

                (binding.fourthView as LcwImageView).loadImage(holder.item.imageSourceURL)

                // The buttons row gets a new ButtonListAdapter over the item's buttons only in
                // horizontal layout; otherwise it is hidden and keeps whatever adapter it had
                // before.
                if (holder.item.areButtonsHorizontalLayout) {
                    buttonsRecyclerView.visibility = View.VISIBLE

                    buttonsRecyclerView.adapter = ButtonListAdapter(holder.item.buttons, holder.listener, VideoHolderAction(holder, 1))
                } else {
                    buttonsRecyclerView.visibility = View.GONE
                }

                // The item title becomes the player's content description.
                playerView.contentDescription = holder.item.title
            }

            is ListViewHolder -> {
                // Footer: the adapter is created once and reused, with no scroll state restored.
                val namedComponent = getItem(position)

                if (holder.pageState == null) {
                    val adapter = CheckoutAdapter(holder.listener, namedComponent.typeId.toInt(), holder.bindingAdapterPosition)
                    holder.pageState = adapter
                    holder.binding.list.adapter = adapter
                }

                holder.pageState?.submitList(namedComponent.items)
            }

            is WidgetViewHolder -> {
                // Popular products slider: rebuilds the slider model from the component and binds
                // it with the holder's host, state and strings.
                val namedComponent = getItem(position)
                val widgetSliderComponentView = holder.binding.slider
                // Only entries that are ProductBoxUiModel are passed to the slider; other product
                // types are filtered out.
                val sliderProductsUiModel = SliderProductsUiModel(
                    title = namedComponent.mainTitle,
                    listCount = namedComponent.personalizationMaxItemSize,
                    productList = namedComponent.products.filterIsInstance<ProductBoxUiModel>(),
                )

                // A product tapped goes to the host; the favourite check asks the state.
                widgetSliderComponentView.bindProductList(
                    item = sliderProductsUiModel,
                    productDetailClick = { holder.host.invoke(it) },
                    isFavorite = { holder.state.invoke(it) as Boolean },
                    strings = holder.stringResources,
                )
            }
        }

        // Runs after every full bind, for every holder type including the empty fallback card,
        // handing the bound component to eventHandler.
        val namedComponent = getItem(position)
        eventHandler.onComponentClick(namedComponent)
    }
}
