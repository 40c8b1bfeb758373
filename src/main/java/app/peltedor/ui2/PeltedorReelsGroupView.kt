/*
 * Hosts one story group in a vertical reels feed. It inflates the item layout, places a layer
 * container for the current story inside it, and drives playback, tracking, product sheets, the
 * cart badge and sharing for whichever story is current. State moves between Idle, Started and
 * Paused: loadStoryItem works only from Idle, onViewed moves to Started, pausePlayback and resume
 * swap Started and Paused, and resetState returns to Idle. Each change also flips the layer
 * container's viewed flag, calls onStart, onPause or onResume on every delegate of its lazy group
 * under a lock on the layers map, and updates the footer seek bar to match. Hidden stories wait in
 * hiddenStoryItems until syncStoryItems puts them back into the group and adds progress bars for
 * them.
 */
package app.peltedor.ui2

import screen.scaling.getScreenRectPx
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import screen.scaling.ProgressTimer
import app.animation2.PeltedorCartView
import app.peltedor.ui.LayerLoader
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig
import com.belrator.android.R
import databinding.ReelsStoryGroupViewItemBinding
import extensions.byteUtil
import util.findActivity
import app.belrafen.ReelsFooterView
import app.belrafen.StoryProgressBar
import app.util.DrawableUtils
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import layer.SeekTo
import app.dispatch8.StoryLayerView
import lists.getOrNull
import og.LoadingView
import app.resources.ConfiguredStringProvider
import app.peltedor.model.StoryGroupItem
import app.peltedor.model.StoryLayerItem
import app.peltedor.model.PeltedorItem
import app.ui2.ProductLayerView
import screen.scaling.ScreenUtils
import com.fentavio.peltedor.ShareType
import app.story.views.CartSheet
import app.story.views.EmptySheetDialog
import tracking.CartAction
import tracking.PeltedorTracker
import app.util9.AppUtils

/**
 * Built in code with its tracker, feed config and string provider. The binding root is added as
 * the first child in init, and overlays such as cart and product sheets are later added on top as
 * full-size children.
 */
internal class PeltedorReelsGroupView(
    context: Context,
    private val peltedorTracker: PeltedorTracker,
    private val config: PeltedorVerticalFeedConfig,
    private val localizationManager: ConfiguredStringProvider
) : RelativeLayout(context) {

    /**
     * Inflated without a parent, so addView in init gives the root default layout params.
     */
    private val binding: ReelsStoryGroupViewItemBinding =
        ReelsStoryGroupViewItemBinding.inflate(LayoutInflater.from(context))

    /**
     * Starts Idle. resetState, onViewed, pausePlayback and resume move it; togglePlayback flips
     * playback without changing it.
     */
    internal var currentState = CurrentState.Idle
    /**
     * Keyed by the index the story should return to. Insertion order matters because
     * syncStoryItems inserts in that order, so earlier entries shift later ones.
     */
    internal val hiddenStoryItems = LinkedHashMap<Int, PeltedorItem>()
    /** The hidden items under the name the feed's adapter puts them back by. */
    internal val pendingItemsByIndex: LinkedHashMap<Int, PeltedorItem> get() = hiddenStoryItems
    internal var peltedorGroupItems: MutableList<StoryGroupItem>? = null
    internal var tempPeltedorGroupItem: StoryGroupItem? = null

    /**
     * The group, current index and current item are all kept through ViewEventFlow delegates, each
     * with its own number, so reads and writes go through that delegate.
     */
    internal var peltedorGroupItem: StoryGroupItem? by ViewEventFlow(this, 0)
    private var peltedorCurrentIndex: Int? by ViewEventFlow(this, 2)
    private var peltedorItem: PeltedorItem? by ViewEventFlow(this, 1)
    /**
     * Every assignment, including null, posts a cart badge refresh with the new item count. A null
     * cart or null items gives a null count.
     */
    internal var cart: STRCart? = null
        set(value) {
            field = value
            setCartView(value?.items?.size)
        }
    /**
     * Created on first use. bindItem hands it the current item and disableScroll resets it.
     */
    internal val actionManager by lazy { ProgressTimer() }

    internal var onProductsRequested: ((StoryGroupItem?, PeltedorItem?) -> Unit)? = null
    internal var onWishlistUpdate: ((StoryGroupItem?, PeltedorItem?, StoryLayerItem?, STRProductItem?) -> Unit)? = null
    /**
     * Lets onViewed ignore its first call after creation or recycle, so only a second call starts
     * the story.
     */
    private var viewedOnce = false

    /**
     * These lateinit callbacks throw UninitializedPropertyAccessException if they are invoked
     * before the owner assigns them, for example onDismissed in onBackPressed or
     * onStoryConditionCheck in syncStoryItems.
     */
    internal lateinit var onDismissed: () -> Unit
    internal lateinit var onClosed: () -> Unit
    internal lateinit var onBottomSheetDrag: () -> Unit
    internal lateinit var onPeltedorActionClicked: (story: Story) -> Unit
    internal var onPeltedorGroupStart: ((StoryGroupItem) -> Unit)? = null
    internal lateinit var onStoryLayerInteraction: (StoryGroupItem?, PeltedorItem?, StoryLayerItem?) -> Unit
    internal lateinit var onStoryConditionCheck: (PeltedorItem) -> Boolean
    /**
     * Handler() without a looper binds to the looper of the thread that first reads this property.
     * It carries the delayed impression post that resetState cancels.
     */
    private val impressionHandler: Handler by lazy { Handler() }

    /**
     * Each child view below is built on first access, so none exists until some method touches it.
     */
    private val reelsSidebarView by lazy { ReelsSidebarView(this, config) }
    private val peltedorHeaderView by lazy { ReelsHeaderView(this, config, localizationManager) }
    private val reelsFooterView by lazy { ReelsFooterView(this, config, localizationManager) }
    private val peltedorCartView by lazy { PeltedorCartView(context) }
    private val peltedorCenterView by lazy { LayerLoader(context) }
    private val reelsGroupPlayIconView by lazy { ReelsPlayIconView(context) }
    /**
     * First access also adds a fresh FrameLayout as a child of this view to hold the duration
     * label.
     */
    private val reelsGroupVideoDurationView by lazy { ReelsDurationView(FrameLayout(context).also { addView(it) }, localizationManager) }
    private val reelsLayerContainerView by lazy { StoryLayerView(context) }
    private val loadingView: LoadingView

    init {
        // The binding root goes in first, so overlays added later with addView draw above it.
        addView(binding.root)
        // The layer container fills the layer view. loadStoryItem later resizes the layer view
        // itself.
        binding.stPeltedorLayerView.addView(
            reelsLayerContainerView,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )
        // Layers report through the same tracker instance as this view.
        reelsLayerContainerView.peltedorTracker = peltedorTracker
        // The group itself is kept out of the accessibility tree and given an empty description.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        contentDescription = ""

        loadingView = LoadingView(
            binding.stLoadingLayout,
            context
        )

        // A tap on the cart holder tracks the click and opens the cart or product sheet through
        // showProducts(null).
        binding.stCartViewHolder.setOnClickListener {
            onCartClicked()
        }
    }

    private fun setCartView(products: Int?) {
        // Posted, so the visibility change runs on the UI thread after the current pass.
        // peltedorItem is read then, not when the cart was assigned.
        post {
            updateCartVisibility(products)
        }
    }

    /**
     * Returns the view to Idle and stops whatever the current story is doing, without touching
     * viewedOnce. Pending impression posts are dropped first, so a story left within its 1 or 2
     * second delay is never counted as an impression.
     */
    fun resetState() {
        impressionHandler.removeCallbacksAndMessages(null)
        binding.root.setBackgroundResource(0)
        currentState = CurrentState.Idle

        reelsFooterView.getSeekBar().reset()

        // The badge count is cleared and the badge hidden with INVISIBLE, which keeps its layout
        // space, unlike the GONE used by updateCartVisibility.
        peltedorCartView.cartCount = null

        peltedorCartView.view.visibility = View.INVISIBLE
        peltedorCartView.countView.clearAnimation()
        peltedorCartView.countView.text = peltedorCartView.cartCount.toString()
        peltedorCartView.labelView.clearAnimation()
        peltedorCartView.labelView.text = peltedorCartView.cartCount.toString()

        reelsGroupVideoDurationView.animateVisibility(false)
        reelsGroupPlayIconView.reset()

        // This lookup uses the layer view's own index, while the pause() call at the end uses this
        // view's delegated peltedorCurrentIndex.
        val container = reelsLayerContainerView.getLayerContainer(reelsLayerContainerView.peltedorCurrentIndex)
        if (container != null) {
            container.viewed = false
            container.lazyGroup?.let { group ->
                synchronized(group.layers) {
                    group.layers.values.forEach { delegate -> delegate.onPause() }
                }
            }
        }

        reelsLayerContainerView.getLayerContainer(peltedorCurrentIndex)?.pause()
    }

    /**
     * Only leaves Paused. From Idle or Started it does nothing, so the EmptySheetDialog callback
     * has no effect unless playback was paused.
     */
    fun resume() {
        if (currentState != CurrentState.Paused) {
            return
        }

        currentState = CurrentState.Started
        peltedorTracker.track(CartAction.Resumed, peltedorGroupItem, peltedorItem)
        val container = reelsLayerContainerView.getLayerContainer(reelsLayerContainerView.peltedorCurrentIndex)
        if (container != null) {
            // Marks the container viewed again and resumes every delegate under the layers lock,
            // mirroring pausePlayback.
            container.viewed = true
            container.lazyGroup?.let { group ->
                synchronized(group.layers) {
                    group.layers.values.forEach { delegate -> delegate.onResume() }
                }
            }
        }
        val seekBar = reelsFooterView.getSeekBar()
        seekBar.isPlaying = true
        // The seek bar's animator resumes from where pausePlayback paused it rather than
        // restarting.
        seekBar.animator?.resume()
        reelsGroupPlayIconView.reset()
    }

    /**
     * Starts the current story. The first call after creation or recycle only sets viewedOnce and
     * returns, so a story starts on the second call; later calls while Started are ignored.
     */
    fun onViewed() {
        if (currentState == CurrentState.Started) {
            return
        }

        if (!viewedOnce) {
            viewedOnce = true
            return
        }

        currentState = CurrentState.Started
        peltedorTracker.track(CartAction.Viewed, peltedorGroupItem, peltedorItem)

        // The impression fires 2000 ms after start for Video items and 1000 ms for all other
        // types, unless resetState cancels it first.
        val impressionInterval = if (peltedorItem?.type == StoryType.Video) 2_000 else 1_000
        impressionHandler.postDelayed({
            trackImpression()
        }, impressionInterval.toLong())

        // pinned becomes true for every group type but Live, and false for Live. A null group also
        // gives true, since null is not equal to Live.
        peltedorItem?.pinned = peltedorGroupItem?.type != StoryGroupType.Live

        // The owner is told a group started on every start, not only the first.
        peltedorGroupItem?.let { onPeltedorGroupStart?.invoke(it) }

        val footerView = reelsFooterView
        val duration = peltedorItem?.duration
        // Video footers restart their progress at 0 for the item's duration.
        if (footerView.isVideoStory()) {
            footerView.getSeekBar().prepareProgress(duration, 0L)
        }

        // Finally the container is marked viewed and every delegate gets onStart under the layers
        // lock.
        val container = reelsLayerContainerView.getLayerContainer(reelsLayerContainerView.peltedorCurrentIndex)
        if (container != null) {
            container.viewed = true
            container.lazyGroup?.let { group ->
                synchronized(group.layers) {
                    group.layers.values.forEach { delegate -> delegate.onStart() }
                }
            }
        }
    }

    /**
     * Prepares the view for reuse by another group. The layer position goes back to 0, the layer
     * reset is posted to the main looper so it runs after the current work, and viewedOnce is
     * cleared so the next pair of onViewed calls starts fresh.
     */
    fun recycle() {
        val layerView = reelsLayerContainerView
        layerView.selectedPosition = 0
        Handler(Looper.getMainLooper()).post {
            layerView.resetLayers()
        }
        viewedOnce = false
        resetState()
    }

    /**
     * Pushes the current item to the footer, center loader and timer, and the group to the
     * sidebar. loadStoryItem calls it only for LongVideo items.
     */
    fun bindItem() {
        reelsFooterView.peltedorItem = peltedorItem
        peltedorCenterView.peltedorItem = peltedorItem
        reelsSidebarView.peltedorGroupItem = peltedorGroupItem
        actionManager.peltedorItem = peltedorItem
    }

    /**
     * Turns off horizontal swiping between layers and resets the timer.
     */
    fun disableScroll() {
        reelsLayerContainerView.horizontalScrollActive = false
        actionManager.reset()
    }

    /**
     * Only runs from Idle, so a started or paused story is never reloaded; resetState must run
     * first to switch stories.
     */
    fun loadStoryItem() {
        if (currentState != CurrentState.Idle) {
            return
        }

        val item = peltedorItem ?: return

        // Missing storyData counts as a failed parse. The failure is tracked with group id, story
        // id and error in one string, and after 400 ms onStoryFinished rewinds and reports
        // Complete instead of loading anything.
        if (item.storyData == null) {
            peltedorTracker.track(
                CartAction.ParseFailed,
                peltedorGroupItem,
                item,
                parameters = JsonObject(
                    mapOf(
                        "error" to JsonPrimitive(
                            "StoryLazyParseFailed-sg:${peltedorGroupItem?.groupId ?: ""}-s:${item.storyId}-error:${item.error}"
                        )
                    )
                )
            )
            Handler(Looper.getMainLooper()).postDelayed({
                onStoryFinished()
            }, 400)
            return
        }

        if (item.type == StoryType.LongVideo) {
            bindItem()
        }

        // The layer view gets the full screen width in pixels and the parent's height, centered
        // horizontally in this view.
        val lp = RelativeLayout.LayoutParams(getScreenRectPx().width(), RelativeLayout.LayoutParams.MATCH_PARENT)
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        binding.stPeltedorLayerView.layoutParams = lp

        // The container at the layer view's current index loads the item. Nothing loads if there
        // is no container there.
        reelsLayerContainerView.getLayerContainer(reelsLayerContainerView.peltedorCurrentIndex)?.load(item)
    }

    /**
     * Stops at the last story. With 3 stories and index 2, nextIndex is 3, which equals the size,
     * so the call returns. With index 1 it resets, moves both indexes to 2 and loads. If only one
     * of the two values is null the check fails and it proceeds; if both are null it returns.
     */
    fun moveToNextItem() {
        val nextIndex = (reelsLayerContainerView.peltedorCurrentIndex?.plus(1))
        val stories = peltedorGroupItem?.stories?.size

        if (nextIndex == stories) {
            return
        }

        // resetState moves to Idle so the loadStoryItem call below is allowed to run.
        resetState()
        reelsLayerContainerView.peltedorCurrentIndex = reelsLayerContainerView.peltedorCurrentIndex?.plus(1)
        // Keeps this view's delegated index in step with the layer view's index.
        peltedorCurrentIndex = reelsLayerContainerView.peltedorCurrentIndex
        loadStoryItem()
    }

    /**
     * Tracks a dismissal flagged as coming from the back button, then hands off to onDismissed.
     */
    fun onBackPressed() {
        val item = peltedorGroupItem
        val story = peltedorItem

        peltedorTracker.track(
            CartAction.Dismissed,
            item,
            story,
            parameters = JsonObject(mapOf("back_button_pressed" to JsonPrimitive(true)))
        )
        onDismissed.invoke()
    }

    /**
     * Tap-to-pause for Video and LongVideo selected stories; other types and the Idle state do
     * nothing. It flips the play icon, seek bar and container separately and leaves currentState
     * unchanged, so pausePlayback and resume still see the state from before the tap.
     */
    private fun togglePlayback() {
        if (currentState == CurrentState.Idle) {
            return
        }

        when (peltedorGroupItem?.selectedStory?.type) {
            StoryType.Video,
            StoryType.LongVideo -> {
                val playIconView = reelsGroupPlayIconView
                val iconView = playIconView.iconView
                // State 1 fades the icon out. Any other state cancels running animations, makes
                // the icon visible and fades it to full alpha.
                if (playIconView.state == 1) {
                    playIconView.fadeOut(iconView)
                } else {
                    iconView.animate().cancel()
                    iconView.animate().alpha(1.0f).setDuration(200L)
                        .withStartAction { iconView.visibility = View.VISIBLE }
                }

                // The seek bar flips on its own isPlaying flag, not on currentState.
                val seekBar = reelsFooterView.getSeekBar()
                if (seekBar.isPlaying) {
                    seekBar.isPlaying = false
                    seekBar.animator?.pause()
                } else {
                    seekBar.isPlaying = true
                    seekBar.animator?.resume()
                }

                // The container's viewed flag decides the direction: viewed pauses every delegate,
                // not viewed resumes them. The result is the flag after flipping, so true means
                // playing. With no container it returns after the seek bar has already flipped,
                // and nothing is tracked.
                val container = reelsLayerContainerView.getLayerContainer(reelsLayerContainerView.peltedorCurrentIndex)
                val isPlaying = container?.let { activeContainer ->
                    if (activeContainer.viewed) {
                        activeContainer.viewed = false
                        activeContainer.lazyGroup?.let { group ->
                            synchronized(group.layers) {
                                group.layers.values.forEach { delegate -> delegate.onPause() }
                            }
                        }
                    } else {
                        activeContainer.viewed = true
                        activeContainer.lazyGroup?.let { group ->
                            synchronized(group.layers) {
                                group.layers.values.forEach { delegate -> delegate.onResume() }
                            }
                        }
                    }
                    activeContainer.viewed
                } ?: return

                // Tracks Resumed or Paused from the new viewed value.
                if (isPlaying) {
                    peltedorTracker.track(CartAction.Resumed, peltedorGroupItem, peltedorItem)
                } else {
                    peltedorTracker.track(CartAction.Paused, peltedorGroupItem, peltedorItem)
                }
            }
            else -> Unit
        }
    }

    /**
     * Pauses, then takes the first product layer of the story at this view's index. A cart with
     * items opens a full-size CartSheet on top of this view. Otherwise, if a product exists, an
     * EmptySheetDialog for its name resumes playback through its callback. With an empty cart and
     * no product nothing opens and the story stays paused.
     */
    fun showProducts(layer: StoryLayerItem?) {
        pausePlayback()

        val currentItem = peltedorGroupItem?.stories?.getOrNull(peltedorCurrentIndex)
        // mapNotNull drops null layers and layers without a product.
        val products = currentItem?.storyData?.layers?.mapNotNull { it?.productItem }
        val product = products?.firstOrNull()
        // A local copy, so the null and empty checks below hold even if the property changes.
        val cart = cart

        if (cart != null && !cart.items.isNullOrEmpty()) {
            val currentCart = this.cart ?: return
            val sheet = CartSheet(
                context,
                config,
                currentCart,
                product,
                {
                    onProductsRequested?.invoke(peltedorGroupItem, peltedorItem)
                }
            )
            // Cart updates from the sheet go to onWishlistUpdate with the layer passed to
            // showProducts.
            sheet.onUpdateCart = { sku ->
                onWishlistUpdate?.invoke(peltedorGroupItem, peltedorItem, layer, sku)
            }
            sheet.onGoToCheckout = {
                peltedorTracker.track(CartAction.ActionClicked, peltedorGroupItem, peltedorItem, layer, cart = this.cart)
            }
            // Added as a full-size overlay. reset runs on post, once the sheet has been attached.
            addView(sheet, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            sheet.post {
                sheet.reset()
            }
            return
        }

        if (product != null) {
            EmptySheetDialog(context, config, product.name, {
                resume()
            }, localizationManager).show()
        }
    }

    /**
     * Does nothing for a layer without a product. Otherwise it tracks the opening with the
     * wishlist items as strings (an empty array when the list is null), pauses, and shows a
     * ProductLayerView overlay. The overlay's selection, buy-now and wishlist callbacks all
     * forward to this view's onWishlistUpdate with the same layer.
     */
    fun showProductSheet(layer: StoryLayerItem, wishlistItems: List<STRProductItem?>?) {
        val productItem = layer.productItem ?: return
        val parameters = LinkedHashMap<String, JsonElement>()
        parameters["products"] = buildJsonArray {
            wishlistItems?.forEach { add(JsonPrimitive(it?.toString())) }
        }
        peltedorTracker.track(
            CartAction.ProductSheetOpened,
            peltedorGroupItem,
            peltedorItem,
            layer,
            parameters = JsonObject(parameters),
            cart = cart
        )
        pausePlayback()

        val productLayerView =
            ProductLayerView(
                context,
                wishlistItems ?: emptyList(),
                config,
                {
                    onProductsRequested?.invoke(peltedorGroupItem, peltedorItem)
                },
                productItem,
                localizationManager
            ).apply {
                onBottomSheetDrag = {
                    this@PeltedorReelsGroupView.onBottomSheetDrag()
                }
                onProductSelected = {
                    this@PeltedorReelsGroupView.onWishlistUpdate?.invoke(
                        peltedorGroupItem,
                        peltedorItem,
                        layer,
                        it
                    )
                }
                // Buy-now forwards only the sku; the other three handler arguments are ignored.
                onBuyNowClick = ProductLayerView.BuyNowHandler { sku, _, _, _ ->
                    this@PeltedorReelsGroupView.onWishlistUpdate?.invoke(
                        peltedorGroupItem,
                        peltedorItem,
                        layer,
                        sku
                    )
                }
                onBuyNowSuccess = {
                    peltedorTracker.track(
                        CartAction.ActionClicked,
                        peltedorGroupItem,
                        peltedorItem,
                        layer
                    )
                }
                // The sheet's own wishlist values are cast to this view's item types before they
                // are forwarded.
                onWishlistUpdate = { group, item, layerItem, sku ->
                    this@PeltedorReelsGroupView.onWishlistUpdate?.invoke(
                        group as StoryGroupItem?,
                        item as PeltedorItem?,
                        layerItem as StoryLayerItem?,
                        sku
                    )
                }
            }

        addView(
            productLayerView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        // show is posted, so it runs only after the overlay has been added and attached.
        productLayerView.post {
            productLayerView.show()
        }
    }

    /**
     * Pauses, which only has an effect from Started. It then resets the seek bar and pauses the
     * container at this view's delegated index, whatever the state.
     */
    fun stopPlayback() {
        pausePlayback()
        reelsFooterView.getSeekBar().reset()
        reelsLayerContainerView.getLayerContainer(peltedorCurrentIndex)?.pause()
    }

    /**
     * Rewinds rather than advancing: video progress restarts at 0, every layer gets SeekTo(0), and
     * Complete is tracked. loadStoryItem reaches it when storyData is missing.
     */
    private fun onStoryFinished() {
        val footerView = reelsFooterView
        val duration = peltedorItem?.duration
        if (footerView.isVideoStory()) {
            footerView.getSeekBar().prepareProgress(duration, 0L)
        }

        reelsLayerContainerView.getLayerContainer(reelsLayerContainerView.peltedorCurrentIndex)
            ?.lazyGroup?.dispatch(SeekTo(0L))

        peltedorTracker.track(CartAction.Complete, peltedorGroupItem, peltedorItem)
    }

    /**
     * Only leaves Started. Idle and Paused calls do nothing and track nothing, so repeated pauses
     * are reported once.
     */
    fun pausePlayback() {
        if (currentState != CurrentState.Started) {
            return
        }

        currentState = CurrentState.Paused

        val container = reelsLayerContainerView.getLayerContainer(reelsLayerContainerView.peltedorCurrentIndex)
        if (container != null) {
            container.viewed = false
            container.lazyGroup?.let { group ->
                synchronized(group.layers) {
                    group.layers.values.forEach { delegate -> delegate.onPause() }
                }
            }
        }

        val seekBar = reelsFooterView.getSeekBar()
        seekBar.isPlaying = false
        seekBar.animator?.pause()
        peltedorTracker.track(CartAction.Paused, peltedorGroupItem, peltedorItem)
    }

    /**
     * Swaps to the duration overlay: the footer container, header, sidebar and layers are hidden
     * and playback is paused. hideControls reverses each step and resumes.
     */
    private fun showControls() {
        reelsGroupVideoDurationView.animateVisibility(true)
        reelsGroupPlayIconView.reset()
        reelsFooterView.fadeOut(reelsFooterView.binding.container)
        peltedorHeaderView.animateVisibility(false)
        reelsSidebarView.setAnimatedVisible(false)
        reelsLayerContainerView.setLayerVisibility(false)
        pausePlayback()
    }

    private fun hideControls() {
        reelsGroupVideoDurationView.animateVisibility(false)
        reelsGroupPlayIconView.reset()
        reelsFooterView.fadeIn(reelsFooterView.binding.container)
        peltedorHeaderView.animateVisibility(true)
        reelsSidebarView.setAnimatedVisible(true)
        reelsLayerContainerView.setLayerVisibility(true)
        resume()
    }

    /**
     * Fades the footer root, not its container, together with the header and sidebar. Layers, the
     * duration label and playback are untouched.
     */
    private fun setControlsVisible(show: Boolean) {
        reelsGroupPlayIconView.reset()
        if (show) {
            reelsFooterView.fadeIn(reelsFooterView.binding.root)
        } else {
            reelsFooterView.fadeOut(reelsFooterView.binding.root)
        }
        peltedorHeaderView.animateVisibility(show)
        reelsSidebarView.setAnimatedVisible(show)
    }

    /**
     * Footer index 1 hides the footer root; any other index shows it.
     */
    private fun applyFooterState() {
        val footerView = reelsFooterView
        if (footerView.selectedIndex == 1) {
            footerView.fadeOut(footerView.binding.root)
        } else {
            footerView.fadeIn(footerView.binding.root)
        }
    }

    /**
     * Only acts from Started: it tracks Complete and asks the container to go to its next step.
     */
    private fun completeCurrentStory() {
        if (currentState != CurrentState.Started) {
            return
        }

        peltedorTracker.track(CartAction.Complete, peltedorGroupItem, peltedorItem)
        reelsLayerContainerView.getLayerContainer(reelsLayerContainerView.peltedorCurrentIndex)?.next()
    }

    /**
     * The time is stored on the item before the container lookup, so the item holds the latest
     * values even when there is no container.
     */
    internal fun applyPlaybackTime(currentTimeMs: Long, durationMs: Long) {
        peltedorItem?.currentTime = currentTimeMs
        peltedorItem?.duration = durationMs

        val container = reelsLayerContainerView.getLayerContainer(reelsLayerContainerView.peltedorCurrentIndex) ?: return
        container.updateTime(currentTimeMs, durationMs)
    }

    /**
     * A null elapsed value leaves the previous timestamp in place.
     */
    private fun updateItemTime(elapsedMs: Long?) {
        if (elapsedMs == null) {
            return
        }

        peltedorItem?.timestamp = elapsedMs
    }

    /**
     * Only runs when the footer index is 2. A null remaining time uses the default string;
     * otherwise the time becomes m:ss. For example, 125400 ms is 125.4 s, seconds are 125.4 % 60 =
     * 5.4 truncated to 5, and minutes are 125.4 / 60 = 2.09 truncated to 2, giving 2:05. Minutes
     * are not capped at 59.
     */
    private fun updateVideoDuration(remainingMs: Long?) {
        if (reelsFooterView.selectedIndex != 2) {
            return
        }

        val durationView = reelsGroupVideoDurationView
        val label = if (remainingMs == null) {
            durationView.localizationManager.getString(
                R.string.st_default_long_video_time_text,
            )
        } else {
            val seconds = ((remainingMs.toFloat() / 1000) % 60).toInt()
            val minutes = ((remainingMs.toFloat() / 1000) / 60).toInt()
            buildString {
                append(minutes)
                append(':')
                append(if (seconds < 10) "0$seconds" else seconds.toString())
            }
        }

        (durationView.durationView.extraView as android.widget.TextView).text = durationView.localizationManager.getString(
            R.string.st_long_video_time_text,
            label
        )
    }

    /**
     * The badge shows only when the item is enabled and the config enables the cart; a null item
     * hides it. The count is set either way.
     */
    private fun updateCartVisibility(products: Int?) {
        val cartView = peltedorCartView
        val shouldShow = peltedorItem?.enabled == true && config.product.isCartEnabled
        cartView.view.visibility = if (shouldShow) View.VISIBLE else View.GONE
        peltedorCartView.cartCount = products
    }

    /**
     * Tracks the seek from the item's current time (0 when unknown) to the target before checking
     * state, so seeks in Idle are tracked but not applied.
     */
    private fun onSeeked(seekTarget: Long) {
        val currentTime = peltedorItem?.currentTime ?: 0L

        peltedorTracker.track(
            CartAction.Seeked,
            peltedorGroupItem,
            peltedorItem,
            parameters = JsonObject(
                mapOf(
                    "current_time" to JsonPrimitive(currentTime),
                    "target_time" to JsonPrimitive(seekTarget)
                )
            )
        )

        if (currentState != CurrentState.Paused && currentState != CurrentState.Started) {
            return
        }

        // Seeks every layer, then restarts the seek bar from the target against the duration held
        // by the seek bar's own item.
        reelsLayerContainerView.getLayerContainer(reelsLayerContainerView.peltedorCurrentIndex)
            ?.lazyGroup?.dispatch(SeekTo(seekTarget))

        val seekBar = reelsFooterView.getSeekBar()
        seekBar.reset()
        seekBar.prepareProgress(seekBar.peltedorItem?.duration, seekTarget)
    }

    /**
     * Appends barsToAdd bars and gives every bar an equal weight, but only when the bar at the
     * progress view's index has a play time, which is saved as lastUpdateTime first. For example,
     * 3 bars plus 2 gives each bar a weight of 1/5 = 0.2.
     */
    private fun setupProgressBars(barsToAdd: Int) {
        val progressView = reelsFooterView.progressView
        val layout = progressView.container
        val progressBars = progressView.bars
        val currentDuration = progressBars.getOrNull(progressView.peltedorCurrentIndex)?.currentPlayTime

        if (currentDuration != null) {
            progressView.lastUpdateTime = currentDuration

            val totalBars = progressBars.size + barsToAdd
            // One params object is shared by every bar, old and new, with margins and height taken
            // from dimension resources.
            val params = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f / totalBars
            )
            val resources = layout.resources
            params.setMargins(
                resources.getDimensionPixelSize(R.dimen.reels_progress_bar_gap_left_padding),
                resources.getDimensionPixelSize(R.dimen.reels_progress_bar_gap_top_padding),
                resources.getDimensionPixelSize(R.dimen.reels_progress_bar_gap_right_padding),
                resources.getDimensionPixelSize(R.dimen.reels_progress_bar_gap_bottom_padding)
            )
            params.height = resources.getDimensionPixelSize(
                R.dimen.reels_progress_bar_height
            )

            for (i in 0 until barsToAdd) {
                // Each new bar is themed with the PeltedorConfig style and uses the progress
                // view's config.
                val progressBar = StoryProgressBar(
                    ContextThemeWrapper(
                        layout.context,
                        R.style.PeltedorConfig
                    ),
                    progressView.config
                )
                progressBars.add(progressBar)
                layout.addView(progressBar)
            }

            for (progressBar in progressBars) {
                progressBar.layoutParams = params
            }
        }

        // Runs even when no bars were added. indexOf gives -1 when peltedorItem is not in the list.
        val storyIndex = peltedorGroupItem?.stories?.indexOf(peltedorItem)
        peltedorCurrentIndex = storyIndex
    }

    /**
     * Puts every hidden item that leaves the hidden map back into stories at its stored index, in
     * map insertion order, capped at the list size at that point. A group that is null skips
     * the insert but the loop keeps going.
     */
    fun syncStoryItems() {
        val hiddenItems = hiddenStoryItems
        // The size before removal, used below to count how many items came back.
        val removedItemsCountBefore = hiddenItems.size
        val restoredIndexes = HashSet<Int>()
        for ((index, item) in hiddenItems) {
            // Items already resolved and items whose condition still fails are skipped and stay
            // hidden.
            if (item.isConditionResolved || !onStoryConditionCheck(item)) continue
            // The key is recorded before the group check, so with a null group the item is still
            // dropped from the map without being inserted.
            restoredIndexes.add(index)
            val stories = peltedorGroupItem?.stories ?: continue
            // Example: with hidden {1: A, 4: B} and 2 stories, A goes to index 1, making the size
            // 3, then B goes to min(4, 3) = 3.
            stories.add(minOf(index, stories.size), item)
        }

        // Removal happens in a second pass through the entry iterator, because removing from the
        // map inside the for loop would throw ConcurrentModificationException.
        val iterator = hiddenItems.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key in restoredIndexes) {
                iterator.remove()
            }
        }

        // Sorting by storyId afterwards overrides the index positions. storyId is text, so the
        // order is by characters; for example, "10" sorts before "9".
        peltedorGroupItem?.stories?.sortBy { it.storyId }
        val removedItemsCount = removedItemsCountBefore - hiddenItems.size
        // Only when something came back does the layer view get the group again; 100 ms later,
        // that many progress bars are added.
        if (removedItemsCount > 0) {
            reelsLayerContainerView.setupGroupItem(peltedorGroupItem)
            Handler()
                .postDelayed(
                    {
                        setupProgressBars(removedItemsCount)
                    },
                    100
                )
        }
    }

    /**
     * Reports an Impression with every variant of every product layer, flattened twice because
     * each variant value is itself a collection. The products key is left out when there are none.
     */
    private fun trackImpression() {
        val item = peltedorItem

        val parameters = LinkedHashMap<String, JsonElement>()
        val productItems = peltedorItem?.storyData?.layers?.mapNotNull { it?.productItem }
        val products = productItems?.map { it.variants.values }?.flatten()?.flatten()
        if (products != null && !products.isEmpty()) {
            parameters["products"] = buildJsonArray {
                products.forEach { add(JsonPrimitive(it.toString())) }
            }
        }

        peltedorTracker.track(CartAction.Impression, peltedorGroupItem, item, parameters = JsonObject(parameters))
    }

    /**
     * Writes the url and the first product onto the story data before anything reads them, so
     * onPeltedorActionClicked sees them. Ad groups skip that callback but are still tracked.
     */
    fun onActionClicked(
        layer: StoryLayerItem?,
        url: String?,
        products: List<STRProductItem?>?,
    ) {
        peltedorItem?.storyData?.clickUrl = url

        // A null or empty list leaves the stored products as they were.
        if (products != null) {
            products.firstOrNull()?.let {
                peltedorItem?.storyData?.products = listOf(it)
            }
        }

        if (peltedorGroupItem?.type != StoryGroupType.Ad) {
            peltedorItem?.let { onPeltedorActionClicked(it.story()) }
        }

        peltedorTracker.track(
            CartAction.ActionClicked,
            peltedorGroupItem,
            peltedorItem,
            layer,
            parameters = buildJsonObject {
                // click_url is written as JSON null when url is null.
                put("click_url", url)
                if (products != null) {
                    products.firstOrNull()?.let {
                        putJsonArray("products") {
                            add(JsonPrimitive(it.toString()))
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds the share URL by filling {story_id} and {story_group_id} in the configured template,
     * then picks a route by the share type's ordinal. Unknown ordinals share nothing, but
     * LinkShared is still tracked. It returns early without tracking when the index, story or
     * group is null.
     */
    private fun shareStory(shareType: ShareType) {
        val index = peltedorCurrentIndex ?: return
        val currentStoryItem = peltedorGroupItem?.stories?.get(index) ?: return
        val currentStoryGroup = peltedorGroupItem ?: return

        val storyId = currentStoryItem.storyId
        val storyUrl = config.share.url
            .replace("{story_id}", storyId)
            .replace("{story_group_id}", currentStoryGroup.groupId)
        when (shareType.ordinal) {
            0 -> {
                // The chooser reports the picked target through this broadcast to the app's own
                // package. The request code is the story id as an Int, so storyId has to be
                // numeric or toInt throws NumberFormatException.
                val pi = PendingIntent.getBroadcast(
                    context,
                    storyId.toInt(),
                    Intent().apply { this.setPackage(context.packageName); action = Intent.ACTION_SEND },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                context.startActivity(
                    Intent.createChooser(
                        Intent().apply {
                            this.action = Intent.ACTION_SEND
                            this.putExtra(Intent.EXTRA_TEXT, storyUrl)
                            this.type = "text/plain"
                        },
                        null,
                        pi.intentSender
                    ),
                    null
                )
            }
            1 -> {
                // The bitmap of the current layer is merged with a scaled app icon when the config
                // shows the logo, saved to the shared image store, and shared as a stream.
                val media = reelsLayerContainerView.getLayerContainer(reelsLayerContainerView.peltedorCurrentIndex)?.getBitmap()
                val bitmap = AppUtils.mergeWithLogo(
                    media,
                    if (config.share.isAppLogoVisible) AppUtils.scaleLogo(
                        DrawableUtils.toBitmap(context.packageManager.getApplicationIcon(context.packageName), 4)
                    ) else null
                )
                val insertedPath = MediaStore.Images.Media.insertImage(
                    context.contentResolver,
                    bitmap,
                    "IMG_" + System.currentTimeMillis(),
                    null
                )

                val insertedPathUri = Uri.parse(insertedPath)
                val pi = PendingIntent.getBroadcast(
                    context,
                    storyId.toInt(),
                    Intent().apply { this.setPackage(context.packageName); action = Intent.ACTION_SEND },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                context.startActivity(
                    Intent.createChooser(
                        Intent().apply {
                            this.action = Intent.ACTION_SEND
                            this.putExtra(Intent.EXTRA_STREAM, insertedPathUri)
                            this.type = "image/*"
                        },
                        null,
                        pi.intentSender
                    ),
                    null
                )
            }
            2 -> {
                context.byteUtil("shareUrl", storyUrl)
            }
            3 -> {
                // Only runs when an app id is configured. The saved image goes out through a fixed
                // story intent, and read permission is granted to the receiving package; both
                // steps are skipped if no activity is found.
                val facebookId = config.share.facebookAppID
                if (facebookId != null) {
                    val media = reelsLayerContainerView.getLayerContainer(reelsLayerContainerView.peltedorCurrentIndex)?.getBitmap()
                    val bitmap = AppUtils.mergeWithLogo(
                        media,
                        if (config.share.isAppLogoVisible) AppUtils.scaleLogo(
                            DrawableUtils.toBitmap(context.packageManager.getApplicationIcon(context.packageName), 4)
                        ) else null
                    )
                    val insertedPath = MediaStore.Images.Media.insertImage(
                        context.contentResolver,
                        bitmap,
                        "IMG_" + System.currentTimeMillis(),
                        null
                    )

                    val uri = Uri.parse(insertedPath)
                    val intent = Intent("com.instagram.share.ADD_TO_STORY")
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.setDataAndType(uri, "image/jpeg")
                    intent.putExtra("source_application", facebookId)
                    val activity = context.findActivity()
                    activity?.grantUriPermission(
                        "com.instagram.android",
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                    activity?.startActivity(intent)
                }
            }
            4 -> {
                // Ordinals 4 to 7 share the URL as text through createShareIntent, each aimed at a
                // fixed app package.
                AppUtils.createShareIntent("com.instagram.android").apply {
                    putExtra(Intent.EXTRA_TEXT, storyUrl)
                    context.startActivity(this, null)
                }
            }
            5 -> {
                AppUtils.createShareIntent("com.whatsapp").apply {
                    putExtra(Intent.EXTRA_TEXT, storyUrl)
                    context.startActivity(this, null)
                }
            }
            6 -> {
                AppUtils.createShareIntent("com.twitter.android").apply {
                    putExtra(Intent.EXTRA_TEXT, storyUrl)
                    context.startActivity(this, null)
                }
            }
            7 -> {
                AppUtils.createShareIntent("com.facebook.katana").apply {
                    putExtra(Intent.EXTRA_TEXT, storyUrl)
                    context.startActivity(this, null)
                }
            }
        }

        val storyTracker = peltedorTracker
        // Tracks with currentStoryItem taken from the index, not with the delegated peltedorItem.
        storyTracker.track(CartAction.LinkShared, peltedorGroupItem, currentStoryItem)
    }

    /**
     * Tracks the tap with the current cart before showProducts pauses playback and opens a sheet.
     */
    private fun onCartClicked() {
        peltedorTracker.track(CartAction.CartViewClicked, peltedorGroupItem, peltedorItem, cart = cart)
        showProducts(null)
    }

}
