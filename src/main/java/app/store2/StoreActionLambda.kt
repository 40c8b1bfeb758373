/*
 * Packs many unrelated one-argument callbacks into a single Function1, where kind picks the branch
 * that invoke runs. Each branch casts receiver and the argument to the types it expects, so a kind
 * paired with the wrong receiver fails with a ClassCastException only when called. Most branches
 * forward the argument to a fragment's view model, a listener or a view and return Unit. A few
 * return a value instead: a looked-up string, a clamped scroll delta, a filter decision, a
 * formatted collection element or map entry, or a held result.
 */
package app.store2

import address.LocationPickerDialog
import address.RadioOption
import analytics.AnalyticsEvent
import android.graphics.drawable.Drawable
import android.location.Location
import androidx.lifecycle.viewModelScope
import clarification.ClarificationTextFragment
import clarification.ClarificationUiState
import clarificationinfo.ClarificationInfoFragment
import collection.ObjectIntMap
import com.google.android.material.tabs.TabLayout
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.presentation.view.selection.LcwRadioButtonComponentView
import com.lcw.feature.checkout.presentation.view.selection.LcwSelectionComponentView
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.product.domain.model.store.StoreStocksUiModel
import com.lcw.feature.view.spinner.black.BlackLcwSpinnerView
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import com.obremex.obremex_sdk.ui.home.HomeFragment
import contextmenu.ContextMenuItemsNode
import contextmenu.TextContextMenuDataNode
import contextmodule.ContextModuleBlock
import drawing.DrawingScope
import emailform.EmailEntered
import emailform.EmailFormFragment
import graphics.CanvasConversions
import app.datasource.ResultHolder
import app.navigation2.RouteAction as ModuleBlock
import koinsetup.KoinSetup
import kotlinx.coroutines.flow.launchIn
import locals.CompositionLocals
import locationrequest.CoordinatesRequest
import locationsearch.LocationResultHandler
import locationsearch.LocationSearchViewModel
import lookup.StringLookupScreen
import menu.MenuBuilder
import node.NodeLocals
import node.TraversableNode
import okio.ForwardingFileSystem
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level
import org.koin.core.module.Module
import okio.Path
import productslider.ProductBoxBinder
import productslider.ValueChangeNotifier
import requests.RequestFlows
import resourcescreen.ResourceStringScreen
import sdkmodules.CoreModule
import sdkmodules.NetworkModule
import sdkmodules.PaymentModule
import selection.SelectionHandleAnchor
import selection.SelectionHandleInfo
import selection.SelectionHandleKeys
import app.store2.StoreStockPagerAdapter
import selectionpage.SelectionClicked
import selectionpage.SelectionPageFragment
import semantics.SemanticsReceiver
import snapshots.StateObserver
import app.spinner.SpinnerItem
import stringscreen.StringResourceScreen
import strings.Concat
import app.subcategory.NavigateToCombineList
import app.subcategory.NavigateToProductList
import app.subcategory.OpenObleTia
import app.subcategory.SubcategoryFragment
import clicks.events.SubCategoryClick
import subscription.SubscriptionHolder
import tabs.TabSelected
import tabs.TabbedPageFragment
import text.Handle
import text.ScrollerPosition
import traversal.TraversalMarker
import uistate.LoadingChanged
import util.Flows

/** Runs one of several callbacks, chosen by [kind], against [receiver]. */
@OptIn(KoinInternalApi::class)
class StoreActionLambda(val receiver: Any, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Builds the kind 25 branch around another StoreActionLambda, which then receives each visited
     * node's context data; the marker is not stored.
     */
    constructor(receiver: StoreActionLambda, marker: TraversalMarker) : this(receiver, 25)

    /**
     * The number fixes both the receiver type and the argument type; kinds 0 through 28 each have
     * a branch and any other value falls to the radio-button branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                var fragment = receiver as StoreListFragment
                var model = p1 as StoreStocksUiModel
                // Forwards a tapped store to the activity-scoped shared view model as SelectStore;
                // StoreListFragment sets this as its adapter click handler.
                fragment.viewModelLazy.value.send(SelectStore(model))
                return Unit
            }
            
            1 -> {
                var fragment = receiver as ClarificationTextFragment
                var tab = p1 as TabLayout.Tab
                var position = tab.position
                // Tab 0 loads clarificationUrl and tab 1 clarificationMpUrl, both read through the
                // current UI state's string resources; any other tab position leaves the web view
                // as it is.
                if (position != 0) {
                    if (position == 1) {
                        var state = fragment.viewModel.uiState.value
                        fragment.binding.webView.loadUrl(state.stringResourceManager.getString(R.string.clarificationMpUrl))
                    }

                } else {
                    var state = fragment.viewModel.uiState.value
                    fragment.binding.webView.loadUrl(state.stringResourceManager.getString(R.string.clarificationUrl))
                }
                return Unit
            }
            
            2 -> {
                var spinnerView = receiver as BlackLcwSpinnerView
                var item = p1 as SpinnerItem
                // The item is selected and onSelectionChanged is called before the popup closes; a
                // null popup is skipped.
                spinnerView.selectItem(item)
                spinnerView.onSelectionChanged(item)
                spinnerView.popupWindow?.dismiss()
                return Unit
            }
            
            3 -> {
                var fileSystem = receiver as ForwardingFileSystem
                var path = p1 as Path
                // Hands each listed path to onPathResult tagged with the operation name
                // listRecursively and returns whatever that gives back.
                return fileSystem.onPathResult(path, "listRecursively")
            }
            
            4 -> {
                var holder = receiver as SubscriptionHolder
                var filter = holder.filter
                // A null filter yields true, so every value passes; otherwise the filter's accepts
                // result decides.
                return filter?.accepts(p1) ?: true
            }
            
            5 -> {
                var fragment = receiver as ClarificationInfoFragment
                var tab = p1 as TabLayout.Tab
                var position = tab.position
                // Same tab rule as kind 1, but the two URLs come from the fragment's own string
                // resource manager rather than from view model state.
                if (position != 0) {
                    if (position == 1) {
                        var webView = fragment.binding.webView
                        var resources = fragment.stringResourceManager
                        var url = resources.getString(R.string.clarificationText2)
                        webView.loadUrl(url)
                    }

                } else {
                    var webView = fragment.binding.webView
                    var resources = fragment.stringResourceManager
                    var url = resources.getString(R.string.clarificationText1)
                    webView.loadUrl(url)
                }
                return Unit
            }
            
            6 -> {
                // Renders one element for a collection's text form; an element that is the
                // collection itself, by identity, prints "(this Collection)" so the text does not
                // recurse without end.
                return if (p1 === receiver) "(this Collection)" else p1.toString()
            }
            
            7 -> {
                var map = receiver as AbstractMap<*, *>
                var entry = p1 as Map.Entry<*, *>
                var builder = StringBuilder()
                var key = entry.key
                // Key and value are each compared by identity with the map, so a map that holds
                // itself prints "(this Map)" instead of recursing; key "a" with value 1 gives
                // "a=1".
                var keyText = if (key === map) "(this Map)" else key.toString()
                var withKey = builder.append(keyText).append('=')
                var value = entry.value
                var valueText = if (value !== map) value.toString() else "(this Map)"
                var result = withKey.append(valueText)
                return result.toString()
            }
            
            8 -> {
                var adapter = receiver as StoreStockPagerAdapter
                var semantics = p1 as SemanticsReceiver
                // Publishes a Cursor handle anchored at Middle, positioned at the adapter's
                // currentPosition, with the last flag set to true.
                semantics.set(SelectionHandleKeys.handleInfo, SelectionHandleInfo(Handle.Cursor, adapter.currentPosition(), SelectionHandleAnchor.Middle, true))
                return Unit
            }
            
            9 -> {
                var position = receiver as ScrollerPosition
                var delta = p1 as Float
                // Keeps the new offset between 0 and maximum.i(): with offset 90, maximum.i() 100
                // and delta 20, delta becomes 10 and the offset lands on 100; with offset 5 and
                // delta -8, delta becomes -5. The returned delta is the amount actually applied.
                var newOffset = position.offset + delta
                var maximum = position.maximum
                if (newOffset > maximum.i()) {
                    delta = maximum.i() - position.offset
                } else if (newOffset < 0f) {
                    delta = -position.offset
                }
                position.offsetState.k(position.offset + delta)
                return delta
            }
            
            10 -> {
                var observer = receiver as StateObserver
                // Records p1 as read by the current scope while holding the observer's lock;
                // currentMap and currentScope must both be set, or the !! throws
                // NullPointerException.
                synchronized(observer.lock) {
                    var scopeMap = observer.currentMap!!
                    var scope = scopeMap.currentScope!!
                    var token = scopeMap.currentToken
                    var reads = scopeMap.currentScopeReads
                    // The per-scope read map is made on the first read and stored both as the
                    // current one and in scopeToValues under the scope, so later reads in the same
                    // scope reuse it.
                    if (reads == null) {
                        reads = ObjectIntMap()
                        scopeMap.currentScopeReads = reads
                        scopeMap.scopeToValues.set(scope, reads)
                    }
                    scopeMap.recordRead(p1, token, scope, reads)
                }
                return Unit
            }
            
            11 -> {
                var activity = receiver as ObremexSdkActivity
                var setup = p1 as KoinSetup
                var koin = setup.koin
                var logger = koin.logger
                // The message is displayed only when the logger is at INFO.
                if (logger.isAt(Level.INFO)) {
                    logger.display(Level.INFO, "[init] declare Android Context")
                }
                // Registers the activity as the Android context before the SDK modules load.
                var contextModule = Module()
                ContextModuleBlock(activity, 1).invoke(contextModule)
                koin.loadModules(listOf(contextModule), true)
                // The context module is already loaded into setup.koin; this check then needs a
                // globally started Koin before the remaining modules load, and throws otherwise.
                if (GlobalContext.getOrNull() == null) {
                    throw IllegalStateException("KoinApplication has not been started")
                }
                var extras = activity.intent.extras
                // A missing extras bundle or key gives the four-letter string "null" through
                // toString, not a null value, and that string is what the key module receives.
                var publicKey = (extras?.getString("publicKey")).toString()
                var keyModule = Module()
                ModuleBlock(publicKey, 6).invoke(keyModule)
                // Key module first, then core, network and payment; these use the setup's
                // allowOverride, while the context module above is always loaded with overriding
                // allowed.
                var modules = listOf(keyModule, CoreModule.module, NetworkModule.module, PaymentModule.module)
                var allowOverride = setup.allowOverride
                if (logger.isAt(Level.INFO)) {
                    var startTime = System.nanoTime()
                    koin.loadModules(modules, allowOverride)
                    // Elapsed nanoseconds divided by 1e6 give milliseconds, so 2,500,000 ns logs
                    // 2.5 ms; the count is the instance registry size after loading.
                    var duration = (System.nanoTime() - startTime) / 1.0E6
                    var count = koin.instanceRegistry.instances.size
                    var message = StringBuilder().append("loaded ").append(count).append(" definitions in ").append(duration).append(" ms").toString()
                    logger.display(Level.INFO, message)
                } else {
                    koin.loadModules(modules, allowOverride)
                }
                return Unit
            }
            
            12 -> {
                var notifier = receiver as ValueChangeNotifier
                p1 as Int
                // The callback receives the notifier's currentValue, not the Int argument; a null
                // callback makes this a no-op.
                var callback = notifier.onValueChanged
                if (callback != null) {
                    callback.invoke(notifier.currentValue())
                }
                return Unit
            }
            
            13 -> {
                var binder = receiver as ProductBoxBinder
                var model = p1 as ProductBoxUiModel
                // Forwards a product box tap to the binder's click listener.
                binder.clickListener.onProductClick(model)
                return Unit
            }
            
            14 -> {
                var holder = receiver as ResultHolder
                var ignored = p1 as Void?
                var result = holder.result
                // The Void argument is ignored; the holder's current result is returned as is.
                return result
            }
            
            15 -> {
                var fragment = receiver as SubcategoryFragment
                var item = p1 as LcwComponentItem
                var viewModel = fragment.viewModel
                var navigation = viewModel.navigation
                // Copies the category path so appending the tapped title leaves the view model's
                // own list unchanged; ["Women", "Dresses"] plus "Midi" becomes a three-entry path
                // joined as "Women > Dresses > Midi".
                var path = ArrayList<String>(viewModel.categoryPath)
                path.add(item.title.text)
                var analytics = viewModel.analytics
                analytics.track(SubCategoryClick(viewModel.navigator))
                var joinedPath = path.joinToString(" > ")
                var size = path.size
                // With more than two entries the event name goes through Concat.numbered with
                // entries minus two, so a three-entry path passes 1; one or two entries use plain
                // OpenSubCategory.
                var action = if (size > 2) Concat.numbered(size - 2, "OpenSubCategory") else "OpenSubCategory"
                analytics.track(AnalyticsEvent(action, joinedPath, null))
                var trackingName = item.tagPage
                // An empty tagPage falls back to the title text as the product-list label.
                var nonEmptyName = if (trackingName.length > 0) trackingName else null
                var productListLabel = nonEmptyName ?: item.title.text
                analytics.track(AnalyticsEvent("OpenProductList", joinedPath, productListLabel))
                // The tapped item is stored under Submenu in the navigation args before any
                // navigation event is sent.
                viewModel.navigationArgs.values.put("Submenu", item)
                var type = item.menuType
                // Type 15 opens a deep link from the last URL segment, so "a/b/c" gives "c" and a
                // trailing "/" gives an empty segment. Type 3 opens its redirect URL, and every other type
                // opens the extended submenu path.
                if (type == 15) {
                    var lastSegment = item.redirectURL.split("/").last()
                    navigation.trySend(NavigateToCombineList(lastSegment))
                } else if (type == 3) {
                    navigation.trySend(OpenObleTia(item.redirectURL))
                } else {
                    navigation.trySend(NavigateToProductList(path))
                }
                return Unit
            }
            
            16 -> {
                var screen = receiver as StringLookupScreen
                var resId = p1 as Int
                // Resolves a string resource id through the screen's string resource manager;
                // kinds 20 and 21 do the same for two other screen types.
                var text = screen.stringResourceManager.getString(resId)
                return text
            }
            
            17 -> {
                var fragment = receiver as HomeFragment
                var method = p1 as PaymentMethod
                var viewModel = fragment.O1()
                // Stores the chosen payment method in the view model's selectedPaymentMethod
                // value.
                viewModel.selectedPaymentMethod.value = method
                return Unit
            }
            
            18 -> {
                var viewModel = receiver as LocationSearchViewModel
                var location = p1 as Location
                var latitude = location.latitude
                var longitude = location.longitude
                // Starts a coordinates request and handles each emitted value with
                // LocationResultHandler in viewModelScope, so collection ends with the view model;
                // launchIn returns at once, so loading is set to false before any result arrives.
                var requestFlow = RequestFlows.create(viewModel, null, CoordinatesRequest(viewModel, latitude, longitude, 1), 3)
                Flows.onEachValue(LocationResultHandler(viewModel, null, 0), requestFlow).launchIn(viewModel.viewModelScope)
                viewModel.updateState(LoadingChanged(false))
                return Unit
            }
            
            19 -> {
                var drawable = receiver as Drawable
                var scope = p1 as DrawingScope
                var canvas = scope.drawContext.canvas
                // scope.size packs two float bit patterns in one Long, width in the high 32 bits
                // and height in the low 32; each is truncated to Int, so a 120.7 by 48.2 area
                // gives bounds 0, 0, 120, 48.
                var width = Float.fromBits((scope.size shr 32).toInt()).toInt()
                var height = Float.fromBits((scope.size and 0xffffffffL).toInt()).toInt()
                drawable.setBounds(0, 0, width, height)
                // Bounds are set first so the drawable fills the whole draw area when drawn onto
                // the native canvas.
                drawable.draw(CanvasConversions.nativeCanvas(canvas))
                return Unit
            }
            
            20 -> {
                var screen = receiver as StringResourceScreen
                var resId = p1 as Int
                var text = screen.stringResourceManager.getString(resId)
                return text
            }
            
            21 -> {
                var screen = receiver as ResourceStringScreen
                var resId = p1 as Int
                var text = screen.stringResourceManager.getString(resId)
                return text
            }
            
            22 -> {
                var fragment = receiver as SelectionPageFragment
                var view = p1 as LcwSelectionComponentView
                // Any click, whichever view raised it, sends the single SelectionClicked event.
                fragment.pageViewModel.send(SelectionClicked)
                return Unit
            }
            
            23 -> {
                var node = receiver as ContextMenuItemsNode
                var builder = p1 as MenuBuilder
                var onBuild = node.onBuild
                // Reads the local context value at this node and passes it with the builder to
                // onBuild.
                var localValue = NodeLocals.currentValueOf(node, CompositionLocals.localContext)
                onBuild.invoke(builder, localValue)
                return Unit
            }
            
            24 -> {
                var builder = receiver as MenuBuilder
                // Applies the given block to the receiver builder; the block's result is
                // discarded.
                var block = p1 as (MenuBuilder) -> Any?
                block.invoke(builder)
                return Unit
            }
            
            25 -> {
                var visitor = receiver as StoreActionLambda
                // Every visited node must be a TextContextMenuDataNode; any other node, null
                // included, throws IllegalStateException.
                var node = p1 as TraversableNode?
                if (node !is TextContextMenuDataNode) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                // Passes the node's contextData to the wrapped visitor, then returns true.
                visitor.invoke(node.contextData)
                return true
            }
            
            26 -> {
                var fragment = receiver as TabbedPageFragment
                var tab = p1 as TabLayout.Tab
                var position = tab.position
                // Only the tab position is sent; the view model decides what each index means.
                fragment.viewModel.send(TabSelected(position))
                return Unit
            }
            
            27 -> {
                var fragment = receiver as EmailFormFragment
                var email = p1 as String
                // The email reaches the view model before afterEmailEntered runs.
                fragment.pageViewModel.send(EmailEntered(email))
                fragment.afterEmailEntered()
                return Unit
            }
            
            28 -> {
                var dialog = receiver as LocationPickerDialog
                var model = p1 as LocationEntityUiModel
                var listener = dialog.onLocationSelected
                if (listener != null) {
                    listener.invoke(model)
                }
                // The dialog dismisses after the listener runs, and also when no listener is set.
                dialog.dismiss()
                return Unit
            }
            
            else -> {
                var view = receiver as LcwRadioButtonComponentView
                var option = p1 as RadioOption
                // The selection is stored on the view before the listener gets the option's value,
                // so a listener reading selectedItem already sees the new option.
                view.selectedItem = option
                var listener = view.onItemSelected
                if (listener != null) {
                    listener.invoke(option.value)
                }
                return Unit
            }
        }
    }
}
