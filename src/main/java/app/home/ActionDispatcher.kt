/*
 * Runs one of many unrelated zero-argument actions, chosen by an integer kind, against a single
 * stored target that each branch casts to the type it expects. Each call returns the action's
 * result, or Unit for actions run only for their effect. Kind 1 is the largest branch: it works
 * out price limits, may update the list's UI state, then picks a repository call by list source.
 * Other branches open named shared preferences, read saved-state entries, build Koin parameters,
 * move text cursors, send a remote action's intent or close a resource.
 */
package app.home

import analytics.product.ProductEventBundles as AnalyticsBundles
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.os.bundleOf
import brandlist.BrandProductListRequest
import cancelorder.CancelReasonViewModel as CancelOrderViewModel
import checkout.CheckoutViewModel
import coil.memory.MemoryCache
import com.lcw.feature.precheckout.domain.model.productlist.ProductListRequest
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import com.lcw.feature.screen.nostock.NoStockUiModel
import com.lcw.uicomponent.edittext.LCWIbanEditText
import com.lcw.uicomponent.edittext.LCWPatternEditText
import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import com.obremex.obremex_sdk.ui.home.HomeFragment
import compat.BackgroundActivityStart
import app.product2.CombineListViewModel
import content.ContentEventHandler
import favorite.FavoritePreferences
import androidx.lifecycle.asLiveData as toLiveData
import app.home.presentation.HomeTabViewModel as HomePageViewModel
import imageloading.ImageLoaderSettings
import kotlinx.coroutines.flow.update
import app.productlist.coroutine.BrandSupplierIdMode as ProductListSource
import superapp.SuperAppPreferences
import superapp.TooltipPreferences
import localstore.TutorialPreferences
import app.deeplink.SuperAppViewModel as MainViewModel
import app.nostock.NoStockResultViewModel
import app.nostock.NoStockViewModel
import app.checkout.orderlist.OrderListFragment as OrdersFragment
import org.koin.core.parameter.parametersOf
import payment.PaymentStatusArgs
import preferences.SharedPreferencesFactory
import productdetail.PriceInfoListener
import productlist.ProductListViewModel
import java.io.Closeable as ClosableResource
import router.AppRouter
import screen.ScreenLifecycleObserver
import screen.TrackedScreen
import app.config.prefs.FeaturePreferences
import settings.FitSystemWindowsPreferences
import showcase.ShowCaseViewModel
import storage.StorageProvider

/**
 * Holds the target and kind given at construction; invoke may run any number of times and repeats
 * the same branch each time.
 */
class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // The target must be of the type the kind expects, or the cast throws ClassCastException;
        // any kind not listed (including negatives and values above 28) falls to the else branch.
        when (this.kind) {
            0 -> {
                val viewModel = this.target as HomeSectionViewModel
                // Loads components for the view model's destination view under its own view key.
                return viewModel.productRepository.getViewComponents(
                    viewModel.destination.view,
                    viewModel.viewKey()
                )
            }
            1 -> {
                val viewModel = this.target as ProductListViewModel
                // All view model state is read into locals first; later reads of uiState.value
                // still see updates made in this call.
                val productListParams = viewModel.productListDestination
                val searchKey = viewModel.filterQuery
                val brandSupplierArgs = viewModel.brandSupplierArgs
                val cachedGlobalParams = viewModel.uiState
                val userFilter = viewModel.userFilter
                val params = viewModel.componentItem
                val uiState = viewModel.mutableUiState

                // Price limits come from the filter query when present and positive, else from the cached state
                val minPrice = searchKey.split("&").firstOrNull { it.startsWith("MinPrice=") }
                    ?.let { it.substringAfter("MinPrice=").toUIntOrNull(10) }
                    ?.takeIf { it > 0u }
                    ?.toInt()
                    ?: cachedGlobalParams.value.minPrice
                // Example: a query of "MinPrice=100&MaxPrice=0" gives minPrice 100, while
                // MaxPrice=0 fails the positive check and falls back to the cached maxPrice; a
                // missing or non-numeric key also falls back.
                val maxPrice = searchKey.split("&").firstOrNull { it.startsWith("MaxPrice=") }
                    ?.let { it.substringAfter("MaxPrice=").toUIntOrNull(10) }
                    ?.takeIf { it > 0u }
                    ?.toInt()
                    ?: cachedGlobalParams.value.maxPrice

                // Brand and supplier sources take the brand endpoint; every other source uses the
                // general product list call.
                if (uiState.value.source != ProductListSource.BRANDS &&
                    uiState.value.source != ProductListSource.SUPPLIER
                ) {
                    // A non-empty search tag is written into the UI state before the request is
                    // built; a null or empty tag leaves the state unchanged.
                    if ((productListParams.searchTag ?: "").length > 0) {
                        uiState.update {
                            it.copy(
                                searchTagKey = "SearchTag",
                                searchTagValue = productListParams.searchTag ?: ""
                            )
                        }
                    }
                    val request = ProductListRequest(
                        categoryId = params.categoryId,
                        listId = uiState.value.listId,
                        filters = uiState.value.selectedFilters,
                        isFiltered = uiState.value.isFiltered,
                        isOutlet = false,
                        isNewSeason = false,
                        isDiscounted = false,
                        pageSize = params.pageSize,
                        page = uiState.value.page,
                        isCampaign = params.isCampaign,
                        version = 1L,
                        query = params.query,
                        filterId = if (params.filterId == 0L) userFilter.defaultFilter.id else params.filterId,
                        filterName = if (params.filterName.length == 0) userFilter.defaultFilter.name else params.filterName,
                        sortKey = uiState.value.sortOption.key,
                        parentId = params.parentId,
                        childId = params.childId,
                        sessionKey = viewModel.sessionState.value.sessionKey,
                        minPrice = minPrice,
                        maxPrice = maxPrice,
                        profileId = viewModel.profile?.profileId,
                        campaignId = productListParams.campaignId ?: -1L
                    )
                    // The raw search tag and filter query are passed alongside the request, so the
                    // call does not depend on the state update above.
                    return viewModel.productListRepository.getProducts(
                        uiState.value.source,
                        request,
                        productListParams.tag ?: "",
                        viewModel.filterQuery,
                        productListParams.searchTag ?: "",
                        viewModel.pageId,
                        viewModel.pageName,
                        uiState.value.referrer
                    )
                } else {
                    return viewModel.productRepository.getBrandProducts(
                        BrandProductListRequest(
                            categoryId = params.categoryId,
                            listId = uiState.value.listId,
                            filters = uiState.value.selectedFilters,
                            isFiltered = uiState.value.isFiltered,
                            isOutlet = false,
                            isNewSeason = false,
                            isDiscounted = false,
                            pageSize = params.pageSize,
                            page = uiState.value.page,
                            sortKey = uiState.value.sortOption.key,
                            isCampaign = params.isCampaign,
                            query = params.query,
                            filterId = if (params.filterId == 0L) userFilter.defaultFilter.id else params.filterId,
                            filterName = if (params.filterName.length == 0) userFilter.defaultFilter.name else params.filterName,
                            parentId = params.parentId,
                            childId = params.childId,
                            limit = 40,
                            minPrice = minPrice,
                            maxPrice = maxPrice,
                            supplierId = brandSupplierArgs?.supplierId,
                            brandId = brandSupplierArgs?.brandId
                        )
                    )
                }
            }
            2 -> {
                // Wraps the activity as Koin injection parameters.
                return parametersOf(this.target as ObremexSdkActivity)
            }
            3 -> {
                val result = this.target as PaymentStatusArgs
                // Flattens every item of every cart group into one list; a null cart or null group
                // list yields an empty list.
                val data = ArrayList<ProductEventInfoUiModel>()
                val cart = result.shoppingCart
                if (cart != null) {
                    val groups = cart.shoppingCartItemList
                    if (groups != null) {
                        for (group in groups) {
                            for (item in group.items) {
                                data.add(item.productEventInfoUiModel)
                            }
                        }
                    }
                }
                val local = AnalyticsBundles.buildItemsBundle(data)
                val bundle = bundleOf("payment_type" to result.paymentType)
                // Item entries are merged after payment_type, so a key of the same name in the
                // items bundle would replace it.
                bundle.putAll(local)
                return bundle
            }

            4 -> {
                val owner = this.target as TrackedScreen
                // Each call adds another observer, so invoking this twice registers two.
                owner.lifecycle.addObserver(ScreenLifecycleObserver(owner, 0))
                return Unit
            }

            5 -> {
                // Kinds 5, 6, 7, 10, 11 and 12 each open a preferences store under a fixed name
                // from the target's context.
                return SharedPreferencesFactory.create((this.target as SuperAppPreferences).context, "super_app_shared_pref")
            }

            6 -> {
                return SharedPreferencesFactory.create((this.target as TooltipPreferences).context, "tooltip_shared_pref")
            }

            7 -> {
                return SharedPreferencesFactory.create((this.target as TutorialPreferences).context, "tutorial_shared_pref")
            }

            8 -> {
                (this.target as ShowCaseViewModel).showCaseManager.onShowCaseShown()
                return Unit
            }

            9 -> {
                (this.target as PriceInfoListener).onPriceInfoClick()
                return Unit
            }

            10 -> {
                return SharedPreferencesFactory.create((this.target as FeaturePreferences).context, "ab_test_shared_pref")
            }

            11 -> {
                return SharedPreferencesFactory.create((this.target as FavoritePreferences).context, "favorite_shared_pref")
            }

            12 -> {
                return SharedPreferencesFactory.create(
                    (this.target as FitSystemWindowsPreferences).context,
                    "fit_system_windows_shared_pref"
                )
            }

            13 -> {
                ((this.target as CheckoutViewModel).router as AppRouter).navigateBack()
                return Unit
            }

            14 -> {
                val editText = this.target as LCWIbanEditText
                // Puts the cursor at the text's length without leading and trailing whitespace;
                // for "TR12 " the cursor goes to 4.
                editText.setSelection(TextUtils.getTrimmedLength(editText.getText()))
                return Unit
            }

            15 -> {
                val lCWPatternEditText = this.target as LCWPatternEditText
                lCWPatternEditText.setSelection(TextUtils.getTrimmedLength(lCWPatternEditText.getText()))
                return Unit
            }

            16 -> {
                // Each call wraps the event flow in a new LiveData.
                return (this.target as MainViewModel).eventFlow.toLiveData()
            }

            17 -> {
                val eventHandler = this.target as ContentEventHandler
                return eventHandler.repositories.productRepository.getContent(eventHandler.contentKey)
            }

            18 -> {
                val baseViewModel = this.target as HomePageViewModel
                // The repository reads the super app's id from its preferences and the page's key from the item.
                return baseViewModel.homeRepository.getHomePage(baseViewModel.homePageItem)
            }

            19 -> {
                // Uses the application context, not the fragment's, as the injection parameter.
                return parametersOf((this.target as HomeFragment).requireContext().applicationContext)
            }

            20 -> {
                // Kinds 20 and 21 return null when the saved state has no entry under their key.
                return (this.target as NoStockResultViewModel).savedStateHandle.get<NoStockUiModel>("KEY_NO_STOCK_RESULT_MODEL")
            }

            21 -> {
                return (this.target as NoStockViewModel).savedStateHandle.get<NoStockUiModel>("KEY_NO_STOCK_MODEL")
            }

            22 -> {
                return (this.target as StorageProvider).open()
            }

            23 -> {
                (this.target as ClosableResource).close()
                return Unit
            }

            24 -> {
                val remoteAction = this.target as RemoteAction
                val pendingIntent = remoteAction.actionIntent
                // From API 34 the intent is sent with options that allow a background activity
                // start, and cancellation is logged; on older versions it is sent plainly, so a
                // CanceledException reaches the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(BackgroundActivityStart.allow(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: " + pendingIntent + " error: " + e)
                    }
                } else {
                    pendingIntent.send()
                }
                return Unit
            }

            25 -> {
                (this.target as OrdersFragment).viewModel.refresh()
                return Unit
            }

            26 -> {
                // A missing entry gives an empty list instead of null.
                return (this.target as CancelOrderViewModel).arguments.get<List<Any?>>("cancel_order_reason")
                    ?: emptyList<Any?>()
            }

            27 -> {
                // Produces a single-entry map from the target pair.
                return mapOf(this.target as Pair<*, *>)
            }

            28 -> {
                // Builds an in-memory image cache sized from the given context.
                val context = (this.target as ImageLoaderSettings).context as Context
                return MemoryCache.Builder(context).build()
            }

            else -> {
                // The else branch also takes kind 29 and any other unlisted value, loading one
                // page of components for the current view key.
                val viewModel = this.target as CombineListViewModel
                return viewModel.homeRepository.getComponents(
                    viewModel.uiState.value.viewKey,
                    viewModel.uiState.value.page
                )
            }
        }
    }
}
