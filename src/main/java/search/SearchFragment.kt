/*
 * Runs the search screen: input from the search field, voice and camera buttons, end icon and both
 * lists becomes actions passed to the view model's onAction, and no screen data is changed here
 * directly. Two coroutines tied to the view collect from the view model while at least STARTED.
 * screenState redraws the product list, the recent searches and the recommendations widget, while
 * eventFlow drives navigation, dialogs, deeplinks and favorite refreshes. Product box callbacks go
 * to a ProductBoxEventHandler whose target is the view model from onViewCreated until onDestroy.
 */
package search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.u_2
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ComponentItemAdapter
import app.analytics.fragment.navController
import app.adapter.ComponentListAdapter
import app.checkout.address.HiltBaseFragment
import app.quicklook.QuickLookFragment
import app.deeplink2.DeeplinkRouter
import app.dispatch4.SwitchInvoker
import androidx.fragment.app.setFragmentResultListener
import app.ui.action.ProductBoxEventHandler
import com.lcw.feature.precheckout.presentation.databinding.FragmentSearchBinding
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.widget.PopupDialogArgs
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.util.viewBinding
import errors.ScreenErrorEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import lottie.listener.PopupDialogFragment
import productbox.ProductBoxListener
import ui.util.ViewTouchListener
import ui.util.setDebouncedClickListener
import kotlinx.coroutines.CancellationException

/**
 * Hilt injects deeplinkManager when the fragment attaches, before any event can be collected.
 */
@AndroidEntryPoint
class SearchFragment : HiltBaseFragment(21), ProductBoxListener {

    /**
     * Read only by the NavigateDeeplink branch of the event collector.
     */
    @Inject
    lateinit var deeplinkManager: DeeplinkRouter

    val binding by viewBinding(FragmentSearchBinding::bind)
    override val viewModel: SearchViewModel by viewModels()
    /**
     * Mirrors the search field's focus; only the focus listener writes it, then sends it with
     * onFetchSearchQuery.
     */
    var isSearchVisible = false
    private val recycledViewPool by lazy { RecyclerView.RecycledViewPool() }

    /** The pop-up the editor action handler (OnEditorActionHandler kind 1) shows for a query shorter than three characters. */
    @JvmField
    val layoutManager: Lazy<PopupDialogFragment> = lazy { PopupDialogFragment() }
    /**
     * Built on first use in onViewCreated; this fragment receives the product box callbacks and
     * widget click events go straight to onAction.
     */
    private val productAdapter by lazy {
        ComponentListAdapter(
            productBoxListener = this,
            onWidgetClickEvent = { viewModel.onAction(it) }
        )
    }
    private val recentAdapter by lazy { ComponentItemAdapter(u_2(this, 24)) }
    /**
     * One instance serves both lists, which lets onResume and onStop remove exactly what they
     * added; each onScrolled call sends onFragmentResume without looking at dx or dy.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            viewModel.onAction(AppboyLifecycleObserver.onFragmentResume)
        }
    }

    override fun onResume() {
        super.onResume()
        // Attached on resume, at most once per list; onStop detaches both.
        binding.productList.removeOnScrollListener(scrollListener)
        binding.productList.addOnScrollListener(scrollListener)
        binding.recentList.removeOnScrollListener(scrollListener)
        binding.recentList.addOnScrollListener(scrollListener)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the background, so the end icon starts
        // hidden each time.
        binding.search.isEndIconVisible = false
        viewModel.onAction(AppboyLifecycleObserver.onFragmentStart)
    }

    /**
     * Detaching here rather than in onPause keeps scroll reporting on while the screen is paused
     * but still started.
     */
    override fun onStop() {
        super.onStop()
        binding.productList.removeOnScrollListener(scrollListener)
        binding.recentList.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.productList.adapter = productAdapter
        binding.recentList.adapter = recentAdapter
        // Fires on every edit, including one that empties the field; the possibly null Editable is
        // passed on unchanged.
        binding.etSearch.addTextChangedListener { query ->
            viewModel.onAction(AppboyLifecycleObserver.onFetchProductList(query))
        }
        binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
            isSearchVisible = hasFocus
            viewModel.onAction(AppboyLifecycleObserver.onFetchSearchQuery(isSearchVisible))
        }
        // Only the search key sends NavigateProductList with the current text and returns true to
        // consume the action; other editor actions return false and keep their default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.onAction(NavigateProductList(binding.etSearch.text.toString()))
                true
            } else false
        }
        binding.ivVoice.setDebouncedClickListener(600L) {
            viewModel.onAction(CommentThreeName)
        }
        binding.ivCamera.setDebouncedClickListener(600L) {
            viewModel.onAction(WidgetRupeeCheckBtnClickEvent)
        }
        binding.search.setEndIconOnClickListener {
            viewModel.onAction(CardInfoAdapter)
        }
        // Each list gets its own touch wrapper, so the action sent names the list that was
        // touched.
        binding.productList.setOnTouchListener(ViewTouchListener(binding.productList) {
            viewModel.onAction(WidgetUiHandlerOnTouch.onProductFeedClosed)
        })
        binding.recentList.setOnTouchListener(ViewTouchListener(binding.recentList) {
            viewModel.onAction(WidgetUiHandlerOnTouch.onRecentClosed)
        })
        // State and events are collected in separate coroutines, so a failure in one stops only
        // that one.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                // Collection starts when the view reaches STARTED, is cancelled when it drops
                // below, and restarts on the next start, so nothing is drawn or handled while
                // stopped.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // updateViewState does not suspend, so collectLatest never cuts a redraw short
                    // and each state is applied in full.
                    viewModel.screenState.collectLatest { updateViewState(it) }
                }
            }.onFailure {
                // runCatching also catches the cancellation that repeatOnLifecycle and view
                // destruction use to stop collection; rethrowing it keeps normal teardown from
                // being logged as a screen error.
                if (it is CancellationException) throw it
                // Any other failure is logged under the fragment's tag, or an empty string when it
                // has none, and this coroutine then ends, so states are not collected again until
                // a new view is created.
                ScreenErrorEvent(tag ?: "").dispatchEvent(AnalyticsLogger)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.eventFlow.collectLatest { event ->
                        when (event) {
                            is NavigateProductList -> {
                                // The view model is told first, then navigation to the product
                                // list carries the event's search text.
                                viewModel.onAction(RemindMeLaterCTAHandler)
                                appNavigator.navigateTo(
                                    navController, ScreenDestination.ProductList(event.searchText)
                                )
                            }

                            is RegisterFragment -> {
                                // Barcode, photo, speech and gift-card targets use
                                // navigateToTopLevel, while product list, detail and VelneRio
                                // targets use navigateTo.
                                appNavigator.navigateToTopLevel(
                                    navController, ScreenDestination.BarcodeSearch
                                )
                            }

                            PhotoWatchlistFragment -> {
                                appNavigator.navigateToTopLevel(
                                    navController, ScreenDestination.PhotoSearch
                                )
                            }

                            PhoneVerificationFragment -> {
                                appNavigator.navigateToTopLevel(
                                    navController, ScreenDestination.SpeechSearch
                                )
                            }

                            is FilterUiBase -> {
                                // Redraws one item of the recommendations widget at event.position
                                // with the favorite state the handler reports for event.modelId.
                                binding.zentaRo.refreshItem(
                                    event.position,
                                    productBoxEventListener.isFavoriteById(event.modelId)
                                )
                            }

                            is ServiceCallContinuation -> {
                                appNavigator.navigateTo(
                                    navController,
                                    ScreenDestination.VelneRio(
                                        event.modelId,
                                        event.target,
                                        false
                                    )
                                )
                            }

                            is CategoryClickAction -> {
                                appNavigator.navigateTo(
                                    navController,
                                    ScreenDestination.ProductDetail(
                                        event.modelId,
                                        event.target,
                                        false
                                    )
                                )
                            }

                            is OpenToQuickLook -> {
                                // Shown through the child fragment manager, so the sheet belongs
                                // to this fragment.
                                QuickLookFragment.newQuickLookFragmentWithDefaults(
                                    quickLookProduct = event.quickLookUiModel,
                                    headerTitle = event.headerTitle,
                                    customListName = event.customItemListName
                                ).show(childFragmentManager, "QuickLookFragment")
                            }

                            is ShowInfoDialog -> {
                                // Shows event.message with a warning image and only a negative
                                // button, whose text is read from the screen state current when
                                // the event arrives.
                                PopupDialogFragment()
                                    .newInstance(
                                        PopupDialogArgs(
                                            image = R.drawable.ic_pop_up_black_warning,
                                            description = event.message,
                                            negativeButtonText = viewModel.screenState.value.okayText,
                                            positiveButtonText = null,
                                            secondaryStartImage = null
                                        )
                                    )
                                    .setPositiveButtonCallback {
                                    }
                                    .setNegativeButtonCallback {
                                    }.show(childFragmentManager, "PopupDialog")
                            }

                            is NavigateDeeplink -> {
                                // The event's uri goes to the injected router together with this
                                // fragment's nav controller.
                                deeplinkManager.route(event.uri, navController)
                            }

                            ChartConfig -> {
                                appNavigator.navigateToTopLevel(
                                    navController, ScreenDestination.BuyGiftCard
                                )
                            }
                        }
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                // Same handling as the state collector: events stop being collected after a logged
                // failure.
                ScreenErrorEvent(tag ?: "").dispatchEvent(AnalyticsLogger)
            }
        }
        // Acts only when POPUP_CLICK_ARGS is true; getBoolean returns false for a missing key.
        // Example: a bundle with POPUP_CLICK_ARGS=true sends NavigateHome, an empty bundle sends
        // nothing.
        setFragmentResultListener("search_request_key") { _, bundle ->
            if (bundle.getBoolean(
                    PopupDialogConstants.POPUP_CLICK_ARGS
                ).not()
            ) return@setFragmentResultListener
            viewModel.onAction(NavigateHome)
        }
        // The handler's target is the view model from here until onDestroy sets it back to null.
        productBoxEventListener.target = this.viewModel
        // Focus the search field and open the keyboard once the view is laid out
        val searchInput = binding.etSearch
        searchInput.post {
            // If the field did not already have focus, this fires the focus listener, so
            // isSearchVisible becomes true and onFetchSearchQuery(true) is sent.
            searchInput.requestFocus()
            // getSystemService may return null, and then ?. skips showing the keyboard;
            // SHOW_IMPLICIT marks the request as not explicitly made by the user.
            searchInput.context.getSystemService(InputMethodManager::class.java)
                ?.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Both lists and the recommendations widget come from one state, so they always show the same
     * snapshot.
     */
    private fun updateViewState(state: SearchUiState) {
        // Components feed the product list and recentSearches feed the recent list, both straight
        // from the state.
        productAdapter.submitList(state.components)
        recentAdapter.submitList(state.recentSearches)
        // The widget is rebound on every state, with this fragment as its listener.
        binding.zentaRo.bind(state.recommendations, this, SwitchInvoker(9, this, state))
        binding.zentaRo.isVisible = state.emptySearchRecommendationWidgetVisibility
    }

    /**
     * Property initializers run at construction, so this exists before onViewCreated uses it even
     * though it is declared down here.
     */
    private val productBoxEventListener = ProductBoxEventHandler()
    /**
     * Each ProductBoxListener call here is forwarded unchanged to the handler.
     */
    override fun isFavoriteById(id: Long): Boolean =
        productBoxEventListener.isFavoriteById(id)

    override fun onProductCombineClick(productBoxUiModel: ProductBoxUiModel) {
        productBoxEventListener.onProductCombineClick(productBoxUiModel)
    }

    override fun onProductDetailClick(productBoxUiModel: ProductBoxUiModel) {
        productBoxEventListener.onProductDetailClick(productBoxUiModel)
    }

    override fun onProductFavoriteClick(
        productBoxUiModel: ProductBoxUiModel,
        position: Int,
        componentPosition: Int
    ) {
        productBoxEventListener.onProductFavoriteClick(
            productBoxUiModel,
            position,
            componentPosition
        )
    }

    /**
     * Clears the handler's target so it stops referring to the view model once the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        productBoxEventListener.target = null
    }

    override fun onPause() {
        super.onPause()
        // Sent on every pause, before onStop detaches the scroll listener.
        viewModel.onAction(CardPointInfoSerializer)
    }

    companion object {
        /** The binding delegate's property, as the merged editor action handler (app.checkout.orderlist.OnEditorActionHandler kind 1) reads it. */
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<*>> = arrayOf(SearchFragment::binding)
    }
}
