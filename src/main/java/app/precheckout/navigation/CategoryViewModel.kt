/*
 * Holds the data for the category screen and turns a chosen item into analytics events and a
 * navigation request. The category and the breadcrumb names are read once from tempStore, where
 * CategoryClickHandler writes them before navigating, and default to empty when the keys are
 * missing. Destinations go through an unlimited channel, exposed as events, that the fragment
 * collects. Both handler kinds call openItem, which extends the path, sends three events, stores
 * the item under Submenu and chooses the destination from menuType.
 */
package app.precheckout.navigation

import analytics.AnalyticsTracker
import clicks.events.MenuClick
import clicks.events.SubCategoryClick
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import com.lcw.feature.precheckout.domain.model.CategoryComponent
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import app.checkout.remote.MultiDelegate
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import com.lcw.navigation.ScreenDestination
import app.checkoutstate.CheckoutSavedState
import ui.loading.LoadingViewModel

class CategoryViewModel @Inject constructor(
    bottomNavigationStateManager: BottomNavigationStateManager,
    val navigator: MultiDelegate,
    val eventSink: AnalyticsTracker,
    val tempStore: CheckoutSavedState
) : LoadingViewModel() {

    /**
     * The channel is unlimited, so trySend keeps the direction until the fragment collects it.
     */
    val navigationEvents = Channel<ScreenDestination>(Channel.UNLIMITED)
    /**
     * Each sent destination reaches only one collector and only once, so a restarted collector
     * does not repeat an earlier navigation.
     */
    val events = navigationEvents.receiveAsFlow()
    val category =
        tempStore.values[KEY_CATEGORY] as CategoryComponent? ?: CategoryComponent()
    val categoryNames =
        tempStore.values[KEY_CATEGORY_NAMES] as ArrayList<String>? ?: arrayListOf()
    /**
     * The flow is made read-only at once, so the state stays the category read at construction.
     */
    val uiState = MutableStateFlow(CategoryUiState(category)).asStateFlow()

    init {
        bottomNavigationStateManager.setState(BottomNavigationState.SHOW)
    }

    fun openItem(
        item: LcwComponentItem,
        namesList: ArrayList<String>?
    ) {
        val submenuName = item.title
        // A given list is extended in place. With null, as from kind 1 taps, a copy of
        // categoryNames is used instead. For example, names [Women] and title Shoes give the label
        // "Women > Shoes" with depth 2.
        val arrayList = namesList ?: ArrayList(categoryNames)
        if (!arrayList.contains(submenuName.text)) {
            arrayList.add(submenuName.text)
        }
        val pelsaBexClient = eventSink
        pelsaBexClient.handleEvent(SubCategoryClick(navigator))
        val currentScreenName = arrayList.joinToString(" > ")
        val depth = arrayList.size
        val actionName = if (depth > 2) "OpenSubCategory${depth - 2}" else "OpenSubCategory"
        pelsaBexClient.handleEvent(MenuClick(actionName, currentScreenName, null))
        // The OpenProductList event reports mobilePath as its target, or urlPath when mobilePath
        // is empty, even when menuType leads to another screen.
        val gotoContent = item.mobilePath.takeIf { it.isNotEmpty() } ?: item.urlPath
        pelsaBexClient.handleEvent(
            MenuClick(
                action = "OpenProductList",
                label = currentScreenName,
                targetPageUrl = gotoContent
            )
        )
        val eventSink = tempStore
        // The item is written for every menu type, before any destination is sent.
        eventSink.values[KEY_SUBMENU] = item
        // Menu type 15 opens a combined list for the last tag page segment, 3 opens a landing web view
        when (item.menuType) {
            15 -> {
                val categoryName = item.tagPage.split("/").last()
                navigationEvents.trySend(
                    ScreenDestination.CombineList(
                        categoryName
                    )
                )
            }

            3 -> {
                navigationEvents.trySend(ScreenDestination.ObleTia(url = item.redirectURL))
            }

            else -> {
                navigationEvents.trySend(
                    ScreenDestination.ProductList(
                        menuNames = arrayList
                    )
                )
            }
        }
    }

    companion object {
        private const val KEY_SUBMENU = "Submenu"
        private const val KEY_CATEGORY = "Category"
        private const val KEY_CATEGORY_NAMES = "CategoryNames"
    }
}
