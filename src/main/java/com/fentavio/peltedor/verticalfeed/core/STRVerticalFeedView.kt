/*
 * Hosts a scrollable bar of vertical feed groups and opens a full-screen player dialog for them,
 * with a repository, tracker, ad manager and size resolver built lazily around one FrameLayout.
 * Data comes in through fetchData and the repository. loadData and updateData then post to the
 * main thread to fill the bar, notify the listener and replay any open request kept while data was
 * missing. Opening runs the private open, which checks the group and item and applies the play
 * mode, and then showPreview, which inserts nudge groups, marks ad slots and shows the dialog
 * through a fragment or directly. On dismissal seen states are stored and ads cleared, unless
 * pauseStory marked the session interrupted, in which case resumeStory reopens the same groups.
 */
package com.fentavio.peltedor.verticalfeed.core

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Insets
import android.graphics.Rect
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.fentavio.peltedor.PlayMode
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.PeltedorDataSource
import com.fentavio.peltedor.ad.PeltedorAdView
import com.fentavio.peltedor.ad.PeltedorAdViewProvider
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.data.managers.product.STRProductInformation
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.storylypresenter.PeltedorDialogFragment
import com.fentavio.peltedor.verticalfeed.PeltedorVerticalFeedInit
import com.fentavio.peltedor.verticalfeed.VFPlayMode
import com.fentavio.peltedor.verticalfeed.VerticalFeedGroup
import com.fentavio.peltedor.verticalfeed.listener.PeltedorVerticalFeedListener
import com.fentavio.peltedor.verticalfeed.listener.PeltedorVerticalFeedProductListener
import com.belrator.android.R
import com.bumptech.glide.toVerticalFeedEvent
import com.bumptech.glide.toVerticalFeedGroup
import com.bumptech.glide.toVerticalFeedItem
import com.bumptech.glide.toVerticalFeedItemComponent
import app.dalnotro.StateHolder
import app.home.DispatchLambda
import app.interactive.ComponentFactory as ContextComponentFactory
import app.datasource.DataSource as DataSourceType
import screen.scaling.ScreenUtils
import androidx.emoji2.text.EmojiCompat as EmojiCompatHolder
import emoji.EmojiConfig
import app.events.PersistedEventUtil
import app.brinonex.EmojiInitListener
import app.brinonex.ObservableFeedBinder as FeedInitObserver
import feedview.FragmentStartHandler
import app.brinonex.GroupInteractionHandler
import feedview.HeaderEventAdapter
import app.scatter.MultiActionLambda
import app.brinonex.ProductEventHandler
import app.brinonex.CartAndWishlistListener
import app.brinonex.VerticalFeedActionHandler
import app.brinonex.VerticalFeedFactory
import app.brinonex.VerticalFeedInvoker
import fonts.EmojiFontLoader
import handlers.CloseEvent
import app.resources.ConfiguredStringProvider
import peltedor.PeltedorLogger
import app.peltedor.model.NudgeResponse
import app.peltedor.model.StaticNudges
import app.peltedor.model.StoryGroupItem
import app.peltedor.reels.BindingObserver as ReelsListObserver
import app.prefs.PreferenceStore
import reelsdialog.AddressListEvent
import reelsdialog.GroupStartRunnable
import app.reels.StoryGroupRecyclerView
import app.reels.StoryGroupSettings
import app.cache2.DataUpdateType
import app.cache2.PeltedorRepository
import sizing.SizeInfo
import sizing.SizeValue
import app.peltedor.video.PeltedorViewState
import tracking.VisibilityChecker
import tracking.PeltedorTracker
import tracking.ViewEvent
import util.findActivity
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.lang.ref.WeakReference
import java.util.Collections

@Keep
abstract class STRVerticalFeedView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Index into the bar's group items that onSaveInstanceState turns into a group id so the group
     * can be reopened after recreation; updateOrientation writes it when the device is not in
     * portrait.
     */
    @JvmField
    var previousSelectedPeltedorGroupIndex: Int? = null
    /**
     * Set by showPreview once an activity is available and cleared by onPeltedorDismissed; open
     * refuses a second show while it is true, and the external action view methods and the focus
     * handler check it.
     */
    @JvmField
    var isPeltedorPlaying: Boolean = false
    /**
     * Player dialog, created lazily by setupDialog; after a pause it is kept so resumeStory can
     * reuse its current groups, otherwise onPeltedorDismissed sets it to null.
     */
    @JvmField
    var reelsDialog: AddressListEvent? = null
    /**
     * Fragment hosting the dialog when the activity is a FragmentActivity; used to dismiss the
     * fragments it stacked and set to null on dismissal.
     */
    private var reelsDialogFragment: PeltedorDialogFragment? = null
    /**
     * Set by pauseStory and cleared by resumeStory and showPreview; while true,
     * onPeltedorDismissed keeps the dialog, the cart link and the ads, and skips writing seen
     * states.
     */
    private var isInterrupted: Boolean = false
    /**
     * Delegated property; open defers requests while the peltedorId of this value is blank, and
     * the tracking keys are built from that id.
     */
    var peltedorVerticalFeedInit: PeltedorVerticalFeedInit by
        FeedInitObserver(PeltedorVerticalFeedInit(""), this, context, 0)
    var peltedorVerticalFeedListener: PeltedorVerticalFeedListener? = null
    var peltedorVerticalFeedProductListener: PeltedorVerticalFeedProductListener? = null
    /**
     * Orientation the activity requested before updateOrientation forced portrait; null means
     * there is nothing to restore.
     */
    private var previousRequestedOrientation: Int? = null
    /**
     * Ad view provider; nothing in this class reads it.
     */
    var peltedorVerticalFeedAdViewProvider: PeltedorAdViewProvider? = null
    /**
     * Open request kept by the private open while the id or the cached data is missing; loadData
     * replays it, and a successful open sets it to null.
     */
    private var waitingOpenRequest: OpenStoryRequest? = null
    /**
     * Seen-state store; onPeltedorDismissed checks each item key in it and writes the missing
     * ones.
     */
    private val seenStateSharedPreferencesManager by lazy {
        ContextComponentFactory(context, 20).invoke() as PreferenceStore
    }
    /**
     * Holds one timestamp per peltedorId so the on-screen event is tracked at most once a day.
     */
    private val onScreenEventSharedPreferences by lazy {
        ContextComponentFactory(context, 19).invoke() as PreferenceStore
    }
    /**
     * Holds one timestamp per update type and id so the load-completed event is tracked at most
     * once a day.
     */
    private val loadCompletedEventSharedPreferences by lazy {
        ContextComponentFactory(context, 17).invoke() as PreferenceStore
    }
    /**
     * Keeps the ad settings, the ids of the groups after which ads are placed and the created ad
     * views for the running player.
     */
    val adViewManager by lazy { VerticalFeedInvoker(this, 2).invoke() as StateHolder }
    /**
     * Repository that serves requestData, the cached feed data, the product manager with its cart
     * and wishlist holders, and the nudge data.
     */
    val reelsDataManager by lazy { VerticalFeedFactory(context, this, 1).invoke() as PeltedorRepository }
    val visibilityChecker by lazy { VerticalFeedFactory(this, context, 0).invoke() as VisibilityChecker }
    val reelsTracker by lazy { VerticalFeedFactory(context, this, 2).invoke() as PeltedorTracker }
    val localizationManager by lazy {
        ContextComponentFactory(context, 18).invoke() as ConfiguredStringProvider
    }
    /**
     * Cached bar recycler, set through a delegate; getReelsListRecyclerView fills it and setupView
     * sets it to null to force a rebuild.
     */
    var _reelsListRecyclerView: StoryGroupRecyclerView? by ReelsListObserver(this, 9)
        private set
    /**
     * Keeps the last measured size, style, resolved flag and result between resolveSize calls, so
     * unchanged inputs return early.
     */
    private val sizeResolver by lazy { VerticalFeedInvoker(this, 1).invoke() as PeltedorViewState }
    @JvmField
    var settings: StoryGroupSettings? = null
    private var deepLinkPayload: Uri? = null
    /**
     * Weak reference, so the view does not keep a finished activity alive; set in init and again
     * in setupView.
     */
    var activity: WeakReference<Activity>? = null

    init {
        // Window size without the cutout on top and the system bar at the bottom
        if (Build.VERSION.SDK_INT >= 35) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val windowMetrics: WindowMetrics = windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            val windowInsets = windowMetrics.windowInsets
            val systemBarInsets: Insets =
                windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val displayCutoutInsets: Insets =
                windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.displayCutout())
            // Example: window bounds height 2400 with a top cutout of 100 and a bottom bar of 48
            // give a rect height of 2252; the width is kept whole.
            ScreenUtils.windowRect = Rect(
                0,
                0,
                bounds.width(),
                bounds.height() - displayCutoutInsets.top - systemBarInsets.bottom
            )
        } else {
            // Before API 35 the raw display metrics are used as they are, with no inset
            // subtraction.
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            ScreenUtils.windowRect =
                Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
        // Multi-touch events are not split among child views, so later pointers go to the child
        // that took the first one.
        setMotionEventSplittingEnabled(false)
        activity = WeakReference(context.findActivity())
        // Initializes the emoji component, unless something in the process has already done so.
        setupEmojiCompat()
    }

    /**
     * Builds the player with the activity if it is still reachable, otherwise with the view's
     * context. It links the player to the cart: the dialog starts with the current cart, and the
     * cart holder's update callback points at the dialog until onPeltedorDismissed sets it to
     * null.
     */
    private fun setupDialog() {
        reelsDialog = AddressListEvent(
            activity?.get() ?: context,
            reelsTracker,
            peltedorVerticalFeedInit.config,
            localizationManager,
            HeaderEventAdapter(this, 1),
            HeaderEventAdapter(this, 2),
            GroupInteractionHandler(this, 0),
            reelsDataManager::updateStoryCondition,
            reelsDataManager::updateStoryProducts,
            VerticalFeedActionHandler(this, 0)
        ).also { addressListEvent ->
            addressListEvent.cart = reelsDataManager.productDataManager().cartHolder.get().cart
            reelsDataManager.productDataManager().cartHolder.get().onCartUpdate =
                CloseEvent(addressListEvent, 22)
        }
    }

    /**
     * Converts the internal event and its optional group, story and component to vertical-feed
     * types and hands them to the listener; null parts stay null, and without a listener nothing
     * happens.
     */
    fun onVerticalFeedEvent(
        customEvent: PeltedorEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?
    ) {
        peltedorVerticalFeedListener?.verticalFeedEvent(
            this,
            customEvent.toVerticalFeedEvent(),
            storyGroup?.toVerticalFeedGroup(),
            story?.toVerticalFeedItem(),
            storyComponent?.toVerticalFeedItemComponent()
        )
    }

    fun onVerticalFeedProductEvent(
        customEvent: PeltedorEvent,
        cartChanged: ((STRCart?) -> Unit)?,
        wishlistChanged: ((Set<String>?) -> Unit)?,
        cart: STRCart?,
        cartItem: STRCartItem?
    ) {
        // Add, remove and update events for a product go to the cart callback, with a responder
        // that wraps cartChanged; any other event is sent alone, so its cart and wishlist
        // arguments are dropped.
        when (customEvent) {
            PeltedorEvent.StoryProductAdded,
            PeltedorEvent.StoryProductRemoved,
            PeltedorEvent.StoryProductUpdated -> {
                val cartEventResponder = CartAndWishlistListener(this, cartChanged as ((Any?) -> Unit)?, 0)
                peltedorVerticalFeedProductListener?.verticalFeedUpdateCartEvent(
                    this,
                    customEvent.toVerticalFeedEvent(),
                    cart,
                    cartItem,
                    cartEventResponder,
                    wishlistChanged
                )
            }
            else -> {
                peltedorVerticalFeedProductListener?.verticalFeedEvent(
                    this,
                    customEvent.toVerticalFeedEvent()
                )
            }
        }
    }

    /**
     * Runs when the player closes. Bar items resume first. If the close was not a pause, every
     * seen item of the dialog's groups is written to the seen store, the repository refreshes seen
     * state, and the ad views are destroyed and dropped. Fragments are then dismissed, the
     * orientation restored, the playing flag cleared and the listener told.
     */
    fun onPeltedorDismissed() {
        getReelsListRecyclerView()?.resumeItems()
        if (!isInterrupted) {
            val sharedSeenStore = seenStateSharedPreferencesManager
            val skipStoryGroupItems = reelsDialog?.currentGroupItems() ?: emptyList()
            for (storyGroupItem in skipStoryGroupItems) {
                val impressionParam = storyGroupItem.seenKeySuffix
                    ?.let { "_$it" } // Optional suffix of the seen state key
                for (storyItem in storyGroupItem.storyItems) {
                    // Example: group "g1", item "i2" and suffix "x" give the key "g1_i2_x"; with
                    // no suffix the key is "g1_i2".
                    var key = "${storyGroupItem.groupId}_${storyItem.itemId}"
                    if (impressionParam != null) {
                        key += impressionParam
                    }
                    // Store seen items only once
                    if (storyItem.seen) {
                        // The contains check leaves an existing entry as it is, so each key is
                        // written once.
                        if (!sharedSeenStore.sharedPreferences().contains(key)) {
                            sharedSeenStore.put(key, true)
                        }
                    }
                }
            }

            // Update seen state
            reelsDataManager.requestData(DataUpdateType.SeenStateUpdate, null, null)

            // Destroy ad views after player is closed.
            adViewManager.adViews.filterIsInstance<PeltedorAdView>()
                .forEach { storyAdView ->
                    storyAdView.destroy()
                }

            // Cleared after the views are destroyed, so the next show starts with an empty ad
            // list.
            adViewManager.adViews.clear()
        }
        reelsDialogFragment?.dismissAllFragments()
        reelsDialogFragment = null
        revertOrientation()
        isPeltedorPlaying = false
        peltedorVerticalFeedListener?.verticalFeedDismissed(this)
        // After a pause the dialog and its cart callback stay in place for resumeStory.
        if (!this.isInterrupted) {
            reelsDialog = null
            this.reelsDataManager.productDataManager().run {
                cartHolder.get().onCartUpdate = null
            }
        }
    }

    private fun onStoryShowFailed(description: String) {
        peltedorVerticalFeedListener?.verticalFeedShowFailed(this, description)
    }

    /**
     * Restores the saved orientation once and forgets it, so a second call changes nothing.
     */
    private fun revertOrientation() {
        previousRequestedOrientation?.let {
            activity?.get()?.requestedOrientation = it
        }
        previousRequestedOrientation = null
    }

    /**
     * Dismisses every fragment the dialog fragment stacked, but only while the activity is a
     * FragmentActivity.
     */
    fun dismissAllExternalFragment() {
        (activity?.get() as? FragmentActivity)?.let { activity ->
            reelsDialogFragment?.dismissAllFragments()
        }
    }

    /**
     * Dismisses only the latest stacked fragment, with the same FragmentActivity condition.
     */
    fun dismissExternalFragment() {
        (activity?.get() as? FragmentActivity)?.let { activity ->
            reelsDialogFragment?.dismissLatestFragment()
        }
    }

    /**
     *  Requests a product data update for the given products.
     */
    fun hydrateProducts(products: List<STRProductItem>) {
        // Asks for a product data update and passes a DispatchLambda built from the product list
        // and this view as the fetched callback.
        fetchData(DataUpdateType.ProductDataUpdate, DispatchLambda(3, products, this) as () -> Unit)
    }

    fun hydrateWishlist(
        products: List<STRProductItem?>
    ) {
        // Null entries are skipped, and the product id of each other entry is added to the
        // wishlist holder.
        for (item in products) {
            val productDataManager = reelsDataManager.productDataManager()
            if (item == null) {
                continue
            }
            productDataManager.wishlistHolder.get().add(item.productId)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        visibilityChecker.handler().removeCallbacks(visibilityChecker.checkRunnable)
        // The visibility check runs 2000 ms after attach; removing it first leaves only one
        // pending check.
        visibilityChecker.handler().postDelayed(visibilityChecker.checkRunnable, 2000)
    }

    override fun onDetachedFromWindow() {
        // Releases bar items before the base detach, then cancels the pending check and marks the
        // view as not visible.
        _reelsListRecyclerView?.releaseItems()
        super.onDetachedFromWindow()
        visibilityChecker.handler().removeCallbacks(visibilityChecker.checkRunnable)
        if (visibilityChecker.isVisible) {
            visibilityChecker.isVisible = false
        }
    }

    /**
     * A state of another type goes to the base class unchanged. For its own state, Int.MIN_VALUE
     * means no saved orientation, and a non-empty group id reopens that group in default mode
     * unless a pause is in progress.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        previousRequestedOrientation =
            if (state.requestedOrientation == Int.MIN_VALUE) null else state.requestedOrientation
        state.selectedGroupId?.let { selectedGroupId ->
            if (!isInterrupted && selectedGroupId != "") {
                open(selectedGroupId, null, VFPlayMode.Default, false)
            }
        }
    }

    /**
     * Hands both callbacks to the repository: onFetched as given, and onDataUpdate wrapped in a
     * DispatchLambda together with this view.
     */
    internal fun fetchData(
        dataUpdateType: DataUpdateType,
        onFetched: (() -> Unit)? = null,
        onDataUpdate: (() -> Unit)? = null
    ) {
        reelsDataManager.requestData(
            dataUpdateType,
            onFetched,
            DispatchLambda(2, this, onDataUpdate) as () -> Unit
        )
    }

    /**
     * Receives freshly loaded groups. It tracks the daily events, converts the groups, then posts
     * a main-thread task that gives the listener the groups, with a local source reported as Local
     * and any other as API, and then replays a kept open request.
     */
    fun loadData(
        shortStoryGroupItems: List<StoryGroupItem>,
        dataUpdateType: DataUpdateType,
        source: DataSourceType,
        requestTime: Long,
    ) {
        trackOnScreenEvent()
        trackLoadCompletedEvent(source, requestTime, dataUpdateType)
        val isInitialDataRequest = dataUpdateType == DataUpdateType.PeltedorData
        val storyGroupList = shortStoryGroupItems.map {
            it.toStoryGroup()
        }

        Handler(Looper.getMainLooper()).post {
            peltedorVerticalFeedListener?.let { listener ->
                val verticalFeedGroups: List<VerticalFeedGroup> =
                    storyGroupList.map { it.toVerticalFeedGroup() }
                val dataSource = when (source) {
                    DataSourceType.Local -> PeltedorDataSource.Local
                    else -> PeltedorDataSource.API
                }
                listener.verticalFeedLoaded(this, verticalFeedGroups, dataSource)
            }
            // The request's last field goes into open's shouldFireEvents parameter.
            waitingOpenRequest?.let {
                open(it.storyGroupId, it.storyItemId, it.playMode, it.orientationUnlocked)
            }
        }

        val productInformation = reelsDataManager.productDataManager().productInformation
        // Builds the snapshot under the lock, so the list cannot change while it is mapped.
        val productInformationList = synchronized(productInformation) {
            productInformation.value.map {
                STRProductInformation(it.productId, it.productGroupId)
            }
        }
        // Only the initial PeltedorData load with product information present asks for the product
        // fallback update.
        if (productInformationList.isNotEmpty() && isInitialDataRequest) {
            fetchData(
                DataUpdateType.ProductFallbackUpdate,
                onDataUpdate = VerticalFeedInvoker(this, 3) as () -> Unit
            )
        }
    }

    /**
     *  Updates the style and the bar data. On a conditional update while the player shows the
     *  default play mode, groups that are not presented yet are merged into the presented ones.
     */
    fun updateData(
        nudgeResponse: NudgeResponse?,
        requestType: DataUpdateType
    ) {
        // A missing or empty group list becomes four null entries, which the bar adapter receives.
        val orderedStoryGroupItems: List<StoryGroupItem?> =
            (nudgeResponse?.groupItems ?: emptyList()).ifEmpty {
                (0 until 4).map { null }
            }
        // On the main thread this applies the style, pushes the items to the bar and, if a player
        // is showing, merges new groups into it.
        Handler(Looper.getMainLooper()).post {
            peltedorVerticalFeedInit.config.peltedorStyle = nudgeResponse?.style
            getReelsListRecyclerView()?.apply {
                peltedorAdapterData = orderedStoryGroupItems
            }
            reelsDialog?.takeIf { it.isShowing }?.let { currentDialog ->
                val nonNullablePlayMode = currentDialog.playMode ?: PlayMode.Default
                // Merging happens only for conditional updates while the player shows the default
                // mode (a null mode counts as default).
                if (requestType == DataUpdateType.ConditionalDataUpdate
                    && nonNullablePlayMode == PlayMode.Default
                ) {
                    // Extract all valid updated items
                    val currentEmissionItems: List<StoryGroupItem> =
                        orderedStoryGroupItems.filterIsInstance<StoryGroupItem>()
                    // Extract ids of all currently presented items
                    val presentedItemIsUpdated = currentDialog.currentGroupItems().map { it.groupId }
                    // Extract newly activated items that are not presented yet
                    val newlyActivatedItems = currentEmissionItems.filter { updatedItem ->
                        updatedItem.groupId !in presentedItemIsUpdated
                    }
                    // Trace: presented [A pinned at 0, B, C] and a new D at position 1 give the
                    // unpinned list [B, C], then [B, D, C], then A back at 0, giving [A, B, D, C].
                    val presentedItems = currentDialog.currentGroupItems().toMutableList()
                    // Pinned items keep their current index
                    val pinnedItems = presentedItems.withIndex()
                        .filter { it.value.pinned }
                        .map { it.index to it.value }
                    val updatedItems = presentedItems.filter { !it.pinned }.toMutableList()

                    // Place newly activated items at their own position, or at the end
                    for (newItem in newlyActivatedItems) {
                        val position = newItem.position
                        // A null position, or one past the end, appends. Positions count within
                        // the unpinned list, before the pinned items return.
                        if (position == null || position >= updatedItems.size) {
                            updatedItems.add(newItem)
                        } else {
                            updatedItems.add(position, newItem)
                        }
                    }
                    // Pinned items come back in ascending index order, so each lands at its old
                    // index when the list is long enough, and at the end otherwise.
                    for ((pinnedIndex, pinnedItem) in pinnedItems) {
                        if (pinnedIndex >= updatedItems.size) {
                            updatedItems.add(pinnedItem)
                        } else {
                            updatedItems.add(pinnedIndex, pinnedItem)
                        }
                    }

                    currentDialog.updateGroupItems(updatedItems)
                }
            }
        }
    }

    /**
     * Stores the cart in the shared holder and passes it to the update callback that setupDialog
     * set, if there is one.
     */
    fun updateCart(cart: STRCart) {
        val cartEntry = reelsDataManager.productDataManager().cartHolder.get()
        cartEntry.cart = cart
        cartEntry.onCartUpdate?.invoke(cart)
    }

    fun closeStory(animation: Int? = null) {
        // Unlike pauseStory this leaves isInterrupted unchanged, so the dismissal stores seen
        // states and drops the dialog unless a pause is still pending.
        reelsDialog?.closePlayer(animation, false)
    }

    /**
     * Pauses Vertical Feed.
     */
    fun pauseStory(animation: Int? = null) {
        // The flag is set before closing, so onPeltedorDismissed keeps the dialog and skips the
        // seen-state writes.
        isInterrupted = true
        reelsDialog?.closePlayer(animation, true)
    }

    /**
     * Resumes Vertical Feed after [pauseStory].
     */
    fun resumeStory(animation: Int? = null) {
        // Resume is only valid if the feed has been previously paused (interrupted)
        if (isInterrupted) {
            // The reopen is posted and checks isPeltedorPlaying when it runs. It shows the selected
            // group again with the current dialog's groups.
            isInterrupted = false
            reelsDialog?.let { reelsDialog ->
                Handler(Looper.getMainLooper()).post {
                    if (!isPeltedorPlaying) {
                        // Reopens at the pager's selected index with the dialog's own groups; if
                        // no index is selected, nothing happens.
                        reelsDialog.groupPager().selectedPeltedorGroupIndex?.let { selectedIndex ->
                            showPreview(selectedIndex, animation = animation, resume = true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread. It defers and returns true when the id is blank or the repository
     * has no data yet. It reports a failure to the listener and returns false on empty data, on a
     * running player, on an unknown group and on an unusable item. The cached groups are mapped
     * through duplicate() under the data lock before the play mode changes them.
     */
    private fun open(
        groupId: String,
        itemId: String?,
        playMode: VFPlayMode,
        shouldFireEvents: Boolean
    ): Boolean {
        val peltedorData = reelsDataManager.peltedorData
        var cachedGroups: List<StoryGroupItem>? = synchronized(peltedorData) {
            (peltedorData.value as NudgeResponse?)?.groupItems?.map { it.duplicate() }
        }
        if (peltedorVerticalFeedInit.peltedorId.isBlank() || cachedGroups == null) {
            waitingOpenRequest = OpenStoryRequest(groupId, itemId, playMode, shouldFireEvents)
            return true
        } else if (cachedGroups.isEmpty()) {
            onStoryShowFailed("Vertical feed cannot be played due to empty data")
            return false
        } else if (isPeltedorPlaying) {
            onStoryShowFailed("Vertical feed is already showing")
            return false
        }

        // The group's index in the full list becomes the start position in Default mode.
        val identifiedGroupEntry = cachedGroups.withIndex().firstOrNull {
            it.value.groupId == groupId
        }
        if (identifiedGroupEntry == null) {
            onStoryShowFailed("Vertical feed cannot be played due to invalid/inactive vertical feed group")
            return false
        }
        var groupIndex = identifiedGroupEntry.index
        val identifiedGroup = identifiedGroupEntry.value
        // Only active items count, so the item index refers to this filtered list.
        val eligibleItems = identifiedGroup.storyItems.filter { it.active }
        val identifiedStory = eligibleItems.withIndex().firstOrNull {
            it.value.itemId == itemId
        } ?: run {
            // An item id that is absent or inactive fails, and so does Feed mode without a
            // matching item. Otherwise, with [seen, unseen, unseen] playback starts at index 1,
            // and with all items seen it starts at 0.
            if (itemId != null || playMode == VFPlayMode.Feed) {
                onStoryShowFailed("Vertical feed cannot be played due to invalid/inactive vertical feed item")
                return false
            }
            // Fall back to the first unseen item, or to the first item
            eligibleItems.withIndex().firstOrNull { fl -> fl.value.seen.not() }
                ?: eligibleItems.firstOrNull()?.let { IndexedValue(0, it) }
                ?: run {
                    onStoryShowFailed("Vertical feed cannot be played due to invalid/inactive vertical feed item")
                    return false
                }
        }
        val storyIndex = identifiedStory.index
        val updatedItem = identifiedStory.value

        // FeedGroup plays only this group from the chosen item, Feed plays only the chosen item,
        // Default plays all groups from this one, and any other mode starts at the first group.
        when (playMode) {
            VFPlayMode.FeedGroup -> {
                identifiedGroup.startIndex = storyIndex
                cachedGroups = listOf(identifiedGroup)
                groupIndex = 0
            }
            VFPlayMode.Feed -> {
                identifiedGroup.storyItems = mutableListOf(updatedItem)
                identifiedGroup.startIndex = 0
                cachedGroups = listOf(identifiedGroup)
                groupIndex = 0
            }
            VFPlayMode.Default -> {
                identifiedGroup.startIndex = storyIndex
            }
            else -> {
                groupIndex = 0
            }
        }
        // The kept request is removed only when the open goes through.
        this.waitingOpenRequest = null

        showPreview(
            index = groupIndex,
            peltedorGroupItems = cachedGroups,
            playMode = playMode
        )
        return true
    }

    /**
     * Shows the player at the given index. On resume it takes the dialog's current items,
     * otherwise the bar's. Items passed by open are used as they are. Every show except a resume
     * gets nudge groups inserted. Ad slots are then marked, the window animation set, and the
     * dialog shown through a fragment if the activity supports it.
     */
    internal fun showPreview(
        index: Int,
        peltedorGroupItems: List<StoryGroupItem>? = null,
        playMode: VFPlayMode? = null,
        animation: Int? = null,
        resume: Boolean = false
    ) {
        // Bar items pause before any check, including the early return for an invalid index.
        getReelsListRecyclerView()
            ?.pauseItems()
        isInterrupted = false
        // An index of -1 logs an error with a stack trace and stops before a dialog is created.
        if (index == -1) {
            PeltedorLogger.error("Invalid index to show story.")
            Thread.dumpStack()
            return
        }

        if (reelsDialog == null) {
            setupDialog()
        }

        val groupItems: List<StoryGroupItem> = when {
            resume -> {
                reelsDialog?.currentGroupItems() ?: getReelsListRecyclerView()?.peltedorGroupItems
                    ?.filterNotNull()
                    ?: emptyList()
            }
            peltedorGroupItems != null -> {
                peltedorGroupItems
            }
            else -> {
                getReelsListRecyclerView()?.peltedorGroupItems
                    ?.filterNotNull()
                    ?: emptyList()
            }
        }.let { groupLists ->
            var appSTrLists = groupLists
            if (!resume) {
                PeltedorLogger.debug("Placing the nudge items...")
                // Nudge placement needs nudge groups, more than one feed group, and a placement
                // with a start offset, an interval and a group size; if any is missing the list
                // stays as it is.
                val staticNudges = reelsDataManager.nudgeManager.nudgeData.get() as StaticNudges?

                if (staticNudges != null) {
                    val positioningLogic = staticNudges.placement
                    val nudgeCarousels = staticNudges.nudgeGroups
                    if (
                        nudgeCarousels.isNotEmpty()
                        && appSTrLists.size > 1
                        && positioningLogic != null
                    ) {
                        positioningLogic.startOffset?.let { offset ->
                            positioningLogic.interval?.let { distance ->
                                val updatedList = appSTrLists.toMutableList()
                                appSTrLists = updatedList
                                // Split each nudge group into groups of at most groupSize shuffled items
                                val legitimateNudgeCarousels = (if (nudgeCarousels.isEmpty()) {
                                    mutableListOf<StoryGroupItem>()
                                } else {
                                    positioningLogic.groupSize?.let { groupsPerCarousel ->
                                        nudgeCarousels.flatMap { fl ->
                                            Collections.shuffle(fl.storyItems)
                                            val fullChunks = fl.storyItems.size / groupsPerCarousel
                                            val remainder = fl.storyItems.size % groupsPerCarousel
                                            // Trace: 7 items with groupSize 3 give 2 full chunks
                                            // and a remainder of 1, so 3 chunks.
                                            val chunkCount = fullChunks + (if (remainder > 0) 1 else 0)
                                            (1..chunkCount).map { chunkIndex ->
                                                fl.duplicate().also { mapped ->
                                                    mapped.uniqueId = "${mapped.groupId}-$chunkIndex"
                                                    // For that trace the chunks cover item ranges [0,3),
                                                    // [3,6) and [6,7) and get the unique ids groupId-1,
                                                    // groupId-2 and groupId-3.
                                                    val start = (chunkIndex - 1) * groupsPerCarousel
                                                    val end = if (chunkIndex == chunkCount && remainder > 0) {
                                                        start + remainder
                                                    } else {
                                                        groupsPerCarousel * chunkIndex
                                                    }
                                                    mapped.storyItems = mapped.storyItems.subList(start, end)
                                                }
                                            }
                                        }.toMutableList()
                                    } ?: mutableListOf()
                                }).iterator()

                                // Trace: index 2, offset 1 and interval 2 insert at 3, 6, 9 and so
                                // on. Each step adds interval + 1 because the inserted group takes
                                // a slot itself. Insertion stops when the position passes the
                                // list's end or the chunks run out.
                                var currentOffset = index + offset
                                while (currentOffset <= updatedList.size && legitimateNudgeCarousels.hasNext()) {
                                    if (currentOffset == updatedList.size) {
                                        updatedList.add(
                                            legitimateNudgeCarousels.next()
                                        )
                                    } else {
                                        updatedList.add(
                                            currentOffset,
                                            legitimateNudgeCarousels.next()
                                        )
                                    }
                                    legitimateNudgeCarousels.remove()
                                    currentOffset += distance + 1
                                }
                            }
                        }
                    }
                }
            }
            appSTrLists
        }

        // Collect the groups after which ads are placed
        val adSettings = reelsDataManager.latestData.get()?.adSettings
        if (adSettings != null) {
            adViewManager.adSettings = adSettings
            adViewManager.groupItems = groupItems
            adViewManager.startIndex = index
            adViewManager.currentIndex = index
            // New lists for each show drop the previous show's ad ids and views.
            adViewManager.adGroupIds = ArrayList()
            adViewManager.adViews = ArrayList()
            val startPosition = adSettings.startPosition ?: 1
            val maxCount = adSettings.maxCount ?: Int.MAX_VALUE
            val interval = adSettings.interval ?: 1
            // Positions count from 1 and are offset by the start index. Example: startPosition 1,
            // index 2 and interval 3 mark the groups at list indexes 2, 5 and 8, until maxCount is
            // reached or a position has no group.
            var position = startPosition + index
            var adGroupItem = groupItems.getOrNull(position - 1)
            var adCount = 0
            while (adCount < maxCount && adGroupItem != null) {
                adViewManager.adGroupIds.add(adGroupItem.groupId)
                position += interval
                adCount++
                adGroupItem = groupItems.getOrNull(position - 1)
            }
        }

        // An animation from the caller is applied to the dialog window; otherwise the default
        // dialog animation style is used.
        animation?.let { anim ->
            reelsDialog?.window?.let { window ->
                window.setWindowAnimations(anim)
            }
        } ?: run {
            reelsDialog?.window?.setWindowAnimations(
                R.style.PeltedorDialogWindowAnimation
            )
        }

        (activity?.get()).let { localActivity ->
            if (localActivity == null) {
                PeltedorLogger.warning("WeakReference does not hold an Activity")
            } else if (localActivity.isDestroyed || localActivity.isFinishing) {
                PeltedorLogger.error(
                    "Activity states are isDestroyed:${localActivity.isDestroyed} isFinishing:${localActivity.isFinishing}"
                )
                revertOrientation()
            } else {
                // Set before showing, so open rejects a second show that arrives meanwhile.
                isPeltedorPlaying = true

                if (localActivity is FragmentActivity) {
                    // The fragment holds weak references to the dialog and its root layout. Its
                    // start handler gets the groups, the play mode and the index, and its dismiss
                    // handler is built on this view.
                    val fragment = PeltedorDialogFragment()
                    val onFragmentStartHandler =
                        FragmentStartHandler(this, groupItems, playMode, index, fragment)
                    fragment.apply {
                        internalPeltedorDialog = WeakReference(reelsDialog)
                        internalRootView = WeakReference(reelsDialog?.binding?.rootLayout as FrameLayout?)
                        onFragmentStart = onFragmentStartHandler
                        onFragmentDismiss = VerticalFeedInvoker(this@STRVerticalFeedView, 0)
                    }.show(
                        localActivity.supportFragmentManager.beginTransaction(),
                        "PeltedorDialogFragment"
                    )

                    this.reelsDialogFragment = fragment
                } else {
                    // Without a FragmentActivity the show listener pushes the groups, mode and
                    // selected index, starts the group 150 ms later, and removes itself so it runs
                    // once per show.
                    reelsDialog?.setOnShowListener {
                        peltedorVerticalFeedListener?.verticalFeedShown(this@STRVerticalFeedView)
                        reelsDialog?.updateGroupItems(groupItems.toMutableList())
                        val shownDialog = reelsDialog
                        if (shownDialog != null) {
                            shownDialog.playMode = playMode
                            shownDialog.groupPager().run {
                                selectedPeltedorGroupIndex = index
                                Handler(Looper.getMainLooper()).postDelayed(
                                    GroupStartRunnable(this, 0), 150
                                )
                            }
                        }
                        reelsDialog?.setOnShowListener(null)
                    }

                    reelsDialog?.setOnDismissListener {
                        onPeltedorDismissed()
                        // Cleared after the first dismissal, so onPeltedorDismissed runs once per
                        // show.
                        reelsDialog?.setOnDismissListener(
                            null
                        )
                    }
                    reelsDialog?.show()
                }
            }
        }
    }

    /**
     * Asks for the full feed data again; the results come back through the repository's callbacks.
     */
    fun refresh() {
        fetchData(DataUpdateType.PeltedorData)
    }

    fun updateOrientation(newOrientation: Int) {
        // Only the first call saves the orientation, later calls keep it, so revertOrientation
        // returns to the state before any forcing.
        previousRequestedOrientation =
            previousRequestedOrientation ?: activity?.get()?.requestedOrientation
        if (this.context.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            previousSelectedPeltedorGroupIndex = newOrientation
        }

        activity?.get()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**  Retrieves the RecyclerView of Vertical Feed, creating it when needed, only when
     *   a settings object exists on client side.
     */
    fun getReelsListRecyclerView(): StoryGroupRecyclerView? {
        // Returns null without settings. Otherwise it reuses the cached recycler, or builds one,
        // wires its selection, visibility and bar-viewed callbacks, and caches it.
        return this.settings?.let {
            this._reelsListRecyclerView
                ?: StoryGroupRecyclerView(
                    context = context,
                    config = peltedorVerticalFeedInit.config,
                    setting = it,
                    peltedorTracker = reelsTracker,
                    localizationManager = localizationManager
                ).apply {
                    // The selected group's index is found by id in the bar items; it is -1 if the
                    // id is absent.
                    this.onPeltedorGroupSelected = { group -> VerticalFeedActionHandler(this@STRVerticalFeedView, 0).invoke(group, peltedorGroupItems.indexOfFirst { it?.groupId == group.groupId }) }
                    this.onVisibilityCheck = VerticalFeedInvoker(this@STRVerticalFeedView, 4) as () -> Boolean
                    this.onBarViewed = VerticalFeedInvoker(this@STRVerticalFeedView, 5) as () -> Unit
                    this@STRVerticalFeedView._reelsListRecyclerView = this
                }
        }
    }

    /**
     * Recomputes the bar size when the view size or the style changed, or when the last result was
     * not accepted. With a full style, each resolved dimension is the window dimension times the
     * style-to-canvas ratio, rounded. Scale compares the width or height with the style, depending
     * on orientation. The size callback runs only when the result or the style changed.
     */
    fun resolveSize() {
        val resolver = sizeResolver
        val config = peltedorVerticalFeedInit.config
        val style = peltedorVerticalFeedInit.config.peltedorStyle
        val newSize = SizeValue(width.toFloat(), height.toFloat())
        var sizeChanged = if (resolver.size == newSize && resolver.resolved) {
            false
        } else {
            resolver.size = newSize
            true
        }
        val sameStyle = resolver.style == style
        if (!sameStyle) {
            sizeChanged = true
        }
        resolver.style = style
        if (!sizeChanged) {
            return
        }
        val previousSize = resolver.lastSize
        var scale: Float? = null
        if (style != null) {
            val canvasHeight = style.canvasHeight
            val canvasWidth = style.canvasWidth
            val styleWidth = style.width
            val styleHeight = style.height
            if (styleWidth != null && styleHeight != null && canvasWidth != null && canvasHeight != null) {
                // Example: style width 100 on canvas width 400 gives 0.25, so a 1080-wide window
                // yields width 270, and in vertical orientation the scale is 270 / 100 = 2.7.
                val widthRatio = styleWidth / canvasWidth
                val heightRatio = styleHeight / canvasHeight
                val rect = ScreenUtils.currentWindowRect()
                resolver.size = SizeValue(
                    Math.rint(
                        (if (resolver.resolvesWidth) rect.width() * widthRatio else resolver.size.width).toDouble()
                    ).toFloat(),
                    Math.rint(
                        (if (resolver.resolvesHeight) rect.height() * heightRatio else resolver.size.height).toDouble()
                    ).toFloat()
                )
            }
            if (styleWidth != null && styleHeight != null) {
                scale = if (config.orientation == StoryGroupListOrientation.Vertical) {
                    resolver.size.width / styleWidth
                } else {
                    resolver.size.height / styleHeight
                }
            }
        }
        val sizeInfo: SizeInfo?
        if (scale == null) {
            resolver.lastSize = null
            sizeInfo = null
        } else {
            resolver.lastSize = resolver.size
            sizeInfo = SizeInfo(resolver.size, scale)
        }
        if (previousSize != resolver.lastSize || !sameStyle) {
            // If the callback accepts the result, the size is marked resolved. Otherwise resolved
            // is false and lastSize is EMPTY, so the next call recomputes even at the same size.
            if (resolver.onSizeResolved?.invoke(sizeInfo, true) == true) {
                resolver.resolved = true
                return
            }
            resolver.resolved = false
            resolver.lastSize = SizeValue.EMPTY
        }
    }

    private fun setupEmojiCompat() {
        try {
            // If the emoji component is already initialized, this won't throw any exception.
            EmojiCompatHolder.get().getLoadState()
            return
        } catch (e: IllegalStateException) {
            // The emoji component is not yet initialized, so there is a need to initialize it.
        }

        // Builds a config with the font loader, replacing all emoji, and registers the init
        // listener before calling init.
        val emojiConfig =
            EmojiConfig(
                context,
                EmojiFontLoader()
            )
        emojiConfig.replaceAll = true
        emojiConfig.registerInitCallback(EmojiInitListener())
        EmojiCompatHolder.init(emojiConfig)
    }

    private fun trackLoadCompletedEvent(
        source: DataSourceType,
        requestTime: Long,
        requestType: DataUpdateType
    ) {
        // Logged at most once a day for each update type and id. For example, the key is
        // "PeltedorData|<peltedorId>". p_d is the time elapsed since requestTime.
        val promotion = loadCompletedEventSharedPreferences
        val timestamp = promotion.get("${requestType.name}|${peltedorVerticalFeedInit.peltedorId}")
        if (timestamp is Long && PersistedEventUtil.isToday(timestamp)) {
            return
        }
        // The stored value is requestTime, not the current time, and it is what the next call
        // compares against today.
        loadCompletedEventSharedPreferences.put(
            "${requestType.name}|${peltedorVerticalFeedInit.peltedorId}",
            requestTime
        )

        // Example: a request made 1000 ms before this point gives p_d 1000; d_s is the source's
        // value and r_t the update type name.
        val extraData = buildJsonObject {
            put("d_s", source.value)
            put("r_t", requestType.name)
            put("p_d", System.currentTimeMillis() - requestTime)
        }

        reelsTracker.track(ViewEvent.LoadCompleted, null, null, extraData = extraData)
    }

    private fun trackOnScreenEvent() {
        // Keyed by the id alone; the current time is stored once the check shows no event for
        // today.
        val promotion =
            onScreenEventSharedPreferences.get(peltedorVerticalFeedInit.peltedorId.toString())
        if (promotion is Long
            && PersistedEventUtil.isToday(
                promotion
            )
        ) {
            return
        }
        onScreenEventSharedPreferences.put(
            peltedorVerticalFeedInit.peltedorId.toString(),
            System.currentTimeMillis()
        )
        reelsTracker.track(ViewEvent.OnScreen, null, null)
    }

    /**
     * Rebuilds the bar. It copies the current items through duplicate(), using four nulls if there
     * are none, removes the old recycler and clears the cache so a new one is built from the
     * current settings. It then sets margins and size, adds the recycler and gives it the copied
     * items.
     */
    fun setupView() {
        // Reusable recycler initialization
        val currentRecycler = getReelsListRecyclerView()
        val reusableData: List<StoryGroupItem?>? = currentRecycler?.run {
            peltedorGroupItems
                .mapNotNull { it?.duplicate() }
                .ifEmpty {
                    (0 until 4).map { null }
                }
        }
        currentRecycler?.let {
            removeView(it)
        }
        _reelsListRecyclerView = null
        getReelsListRecyclerView()?.let { newRecycler ->
            settings?.let { it ->
                val localSettings = it.layout
                val orientation = localSettings.orientation
                (newRecycler.layoutParams as? FrameLayout.LayoutParams)?.let { recyclerParams ->
                    if (orientation == StoryGroupListOrientation.Horizontal) {
                        recyclerParams.topMargin = localSettings.topMargin
                        recyclerParams.bottomMargin = localSettings.bottomMargin
                    } else {
                        recyclerParams.marginStart = localSettings.startMargin
                        recyclerParams.marginEnd = localSettings.endMargin
                    }
                }

                val params = this.layoutParams
                // A resolved size in the settings fixes the dimensions the resolver controls;
                // without one, the free dimension of the bar's orientation wraps its content.
                val selector = it.sizeInfo?.size
                selector?.let {
                    if (sizeResolver.resolvesHeight && params != null) {
                        params.height = selector.height.toInt()
                    }
                    if (sizeResolver.resolvesWidth && params != null) {
                        params.width = selector.width.toInt()
                    }
                } ?: run {
                    if (orientation == StoryGroupListOrientation.Horizontal && sizeResolver.resolvesHeight && params != null) {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    if (orientation == StoryGroupListOrientation.Vertical && sizeResolver.resolvesWidth && params != null) {
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                if (params != null) {
                    setLayoutParams(params)
                }

                addView(newRecycler)

                // The view's own content description is used if set, otherwise the default bar
                // description.
                newRecycler.contentDescription =
                    contentDescription ?: resources.getString(R.string.st_desc_story_bar_default)

                this.activity = WeakReference(context.findActivity())

                // Without a previous recycler there is nothing to copy, so the new bar starts with
                // an empty list.
                newRecycler.peltedorAdapterData = reusableData ?: emptyList()
            }
        }
    }

    /**
     * Shows [externalActionView] over the player while the vertical feed is playing.
     *
     * @param externalActionView view to be presented on player level
     */
    fun showExternalActionView(
        externalActionView: View
    ) {
        // Only while playing and with no action view shown: pauses the selected group, cancels its
        // action manager, and fills the container with the given view.
        if (isPeltedorPlaying) {
            reelsDialog?.apply {
                if (actionView == null) {
                    actionView = externalActionView
                    groupPager().pauseSelectedGroup()
                    val manager = groupPager()
                    val index = manager.selectedPeltedorGroupIndex
                    val presentedGroup = manager.groupViewAt(index)
                    presentedGroup?.actionManager?.cancel()

                    binding.actionViewContainer.addView(
                        externalActionView,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
        }
    }

    /**
     * Removes the view set by [showExternalActionView].
     */
    fun dismissExternalActionView() {
        // Removes the view and resumes playback; while not playing, or with no view shown, nothing
        // happens.
        if (isPeltedorPlaying) {
            reelsDialog?.apply {
                actionView?.let {
                    binding.actionViewContainer.removeView(it)
                    resumeAfterActionView()
                    actionView = null
                }
            }
        }
    }

    fun setPeltedorContentDescription(contentDescription: String) {
        this.getReelsListRecyclerView()?.let {
            it.contentDescription = contentDescription
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Saves the group id at previousSelectedPeltedorGroupIndex, or an empty id when the index
        // is unset or out of range, which restore ignores. Int.MIN_VALUE marks that no orientation
        // was saved.
        return SavedState(super.onSaveInstanceState())
            .apply {
                requestedOrientation = -1
                selectedGroupId = ""
                previousSelectedPeltedorGroupIndex?.let { selectedIndex ->
                    selectedGroupId = getReelsListRecyclerView()?.peltedorGroupItems
                        ?.getOrNull(selectedIndex)?.groupId
                        ?: ""
                }
                requestedOrientation = previousRequestedOrientation ?: Int.MIN_VALUE
            }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Every size change re-runs resolveSize, which returns early if size and style are
        // unchanged.
        resolveSize()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // While not playing, focus changes refresh the seen state; the visibility check is
        // rescheduled only on gaining focus, and losing focus marks the view not visible.
        if (isPeltedorPlaying.not()) {
            reelsDataManager.requestData(DataUpdateType.SeenStateUpdate, null, null)
            visibilityChecker.handler().removeCallbacks(visibilityChecker.checkRunnable)
            if (hasWindowFocus) {
                visibilityChecker.handler().postDelayed(visibilityChecker.checkRunnable, 2000)
            } else if (visibilityChecker.isVisible) {
                visibilityChecker.isVisible = false
            }
        }
        // Bar items pause on losing focus and resume on gaining it, whether or not the player is
        // playing.
        if (hasWindowFocus) {
            this._reelsListRecyclerView?.resumeItems()
        } else {
            this._reelsListRecyclerView?.pauseItems()
        }
    }

    fun open(groupId: String): Boolean {
        // Opens the group in default mode from its first unseen active item; the work is posted.
        return open(groupId, null, VFPlayMode.Default)
    }

    /**
     * Opens the given vertical feed group, and the given item of it when [itemId] is set,
     * in the default play mode.
     *
     * @param groupId vertical feed group's id to be opened
     * @param itemId vertical feed item id to be opened
     *
     * @return true, as the request is handled on the main thread afterwards
     */
    fun open(
        groupId: String,
        itemId: String?
    ): Boolean {
        return open(
            groupId,
            itemId,
            VFPlayMode.Default
        )
    }

    /**
     * Opens the given vertical feed group, and the given item of it when [itemId] is set.
     * A request made before the vertical feed data loads is kept and executed once the data
     * is loaded.
     *
     * @param groupId vertical feed group's id to be opened
     * @param itemId vertical feed item id to be opened. When null, the first unseen active
     * item of the group is opened.
     * @param play
     *  DEFAULT : Plays all groups, starting from the given group.
     *  FEED_GROUP : Plays the given group only.
     *  FEED : Plays the given item only.
     *
     * @return true, as the request is handled on the main thread afterwards
     */
    fun open(
        groupId: String,
        itemId: String?,
        play: VFPlayMode
    ): Boolean {
        // The work is posted, so the return value is true even when the open later fails; failures
        // reach the listener through verticalFeedShowFailed.
        Handler(Looper.getMainLooper())
            .post {
                open(groupId, itemId, play, false)
            }
        return true
    }

    /**
     * Opens the group given by the "g" query parameter of [payload], with the optional
     * "s" (item id) and "play" (play mode) query parameters.
     *
     * @return false when the group parameter is missing, true otherwise
     * */
    fun open(payload: Uri): Boolean {
        val sanitizer =
            UrlQuerySanitizer(payload.toString())
        // Example: query "g=12&s=7" opens group 12 at item 7 in default mode; without "g" nothing
        // is posted.
        val storyGroupId = sanitizer.getValue("g") ?: return false
        val fetchedStoryId = sanitizer.getValue("s")
        val play = VFPlayMode.Companion.getFromValue(
            sanitizer.getValue("play") ?: "default"
        )

        // Keeps the payload; the open itself goes through the three-argument open, which posts
        // once more.
        this@STRVerticalFeedView.deepLinkPayload = payload
        Handler(Looper.getMainLooper())
            .post {
                open(storyGroupId, fetchedStoryId, play)
            }

        return true
    }

    /**
     * Open request kept until the vertical feed data is available.
     *
     * @property storyGroupId key for the group to be opened
     * @property storyItemId key for the story within the described group to be opened
     * @property playMode play mode of the request
     */
    private data class OpenStoryRequest(
        val storyGroupId: String,
        val storyItemId: String?,
        val playMode: VFPlayMode,
        val orientationUnlocked: Boolean,
    )

    /**
     * Carries the selected group id and the requested orientation through view state saving and
     * restoring.
     */
    class SavedState : BaseSavedState {

        var requestedOrientation: Int = 0
        var selectedGroupId: String? = null

        /**
         * Fields are read in the order writeToParcel writes them, string first and then int; the
         * two must stay in step.
         */
        constructor(parcel: Parcel) : super(parcel) {
            selectedGroupId = parcel.readString()
            requestedOrientation = parcel.readInt()
        }
        constructor(parcelable: Parcelable?) : super(parcelable)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(this.selectedGroupId)
            out.writeInt(requestedOrientation)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Creator the framework uses to rebuild saved states from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /** The bar's update as a posted task hands it on (app.notification.TaskRunnable kind 8): the groups are the response's. */
        @JvmStatic
        fun c(view: STRVerticalFeedView, nudgeResponse: NudgeResponse?, groupItems: List<*>, requestType: DataUpdateType) =
            view.updateData(nudgeResponse, requestType)
    }
}
