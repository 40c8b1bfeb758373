/*
 * Shows the favourites screen and wires its views to FavoritesViewModel: clicks, search input and
 * card callbacks become actions sent through processAction or onEvent, while flows from the view
 * model drive what is displayed. In onViewCreated the four listener holders get the view model and
 * the adapters are attached. Separate coroutines then collect the UI state, the one-off effects
 * (handed to handleFavoriteEvent), the sort options and the product list while the view is
 * STARTED. Two fragment result listeners bring back a chosen similar product and an add-to-basket
 * outcome, and each onResume sends Refresh.
 */
package favorites.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsManager
import app.holder.FavoriteSortAdapter
import app.ixtador.ScrollableProductCardAdapter
import com.lcw.feature.precheckout.presentation.databinding.FragmentFavoriteBinding
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.belrator.android.R
import contactform.BaseHiltFragment
import app.checkout.remote.MultiDelegate
import app.util.viewBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.media4.MultiHandler
import listeners.ProductClickListener
import app.collection.ui.LoadMoreListener
import productbox.ProductBoxListener
import productcard.ProductCardListener
import resources.StringResourceManager
import ui.util.setDebouncedClickListener
import ui.util.showShortSnack
import user.UserManager
import app.splash.BottomNavigationStateManager

/**
 * Implements ProductBoxListener by forwarding each of its calls to productCardListener.
 */
class FavoritesFragment : BaseHiltFragment(9), ProductBoxListener {

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * The event handler also reads this, for the info popup's OK text.
     */
    @Inject
    lateinit var stringResourceManager: StringResourceManager

    @Inject
    lateinit var userManager: UserManager

    /** The bottom bar's state, which collectBottomNavigation follows. */
    @Inject
    lateinit var bottomNavigationStateManager: BottomNavigationStateManager

    /**
     * The event handler reads this too, for lastSeenWidget and favoritesList.
     */
    val binding by viewBinding(FragmentFavoriteBinding::bind)

    /** The navigation controller the event handler navigates with. */
    val navController: NavController
        get() = findNavController()
    /** The view model's lazy delegate, which the merged function references read. */
    val viewModelRef = viewModels<FavoritesViewModel>()
    /**
     * Reads through viewModelRef, so both names share one lazily created, fragment-scoped
     * instance.
     */
    override val viewModel: FavoritesViewModel by viewModelRef

    /**
     * The listener of each of these holders is set to the view model in onViewCreated and cleared
     * in onDestroy.
     */
    val productClickListener = ProductClickListener()
    /**
     * The source of favourite state for isFavoriteById and for RevertFavoriteStatusAction.
     */
    val productCardListener = ProductCardListener(0)
    val cardListener = MultiHandler(7, false)
    val lastSeenListener = MultiDelegate()

    /**
     * Built lazily on first access in onViewCreated, once injection has run. It takes the
     * fragment's lifecycleScope rather than the view's, so its coroutines last until the fragment
     * is destroyed. Each callback is a method reference to a function of this fragment.
     */
    val productAdapter: ScrollableProductCardAdapter by lazy {
        ScrollableProductCardAdapter(
            stringResourceManager = stringResourceManager,
            coroutineScope = lifecycleScope,
            onProductCardCallback = ::onProductCardCallback,
            onAddToCardCallback = ::onAddToCardCallback,
            onSizeClickCallback = ::onSizeClickCallback,
            onDeleteClick = ::onDeleteClick,
            onSimilarProductClick = ::onSimilarProductClick,
            onFavIconClick = null,
            onSwipeAnimationShown = ::onSwipeAnimationShown,
            isFavoriteVisible = false,
            isFavorite = null,
        )
    }
    val lastSeenAdapter: FavoriteSortAdapter by lazy {
        FavoriteSortAdapter()
    }

    /**
     * The listeners are cleared only here, not when the view is destroyed, so across a view-only
     * recreation the holders keep pointing at the same view model.
     */
    override fun onDestroy() {
        super.onDestroy()
        productCardListener.listener = null
        cardListener.listener = null
        productClickListener.listener = null
        lastSeenListener.listener = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including on return from screens that the event handler navigates
        // to.
        viewModel.processAction(Refresh)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before any flow collection starts, so card and product callbacks reach the view
        // model from the first render.
        productCardListener.listener = viewModel
        productClickListener.listener = viewModel
        cardListener.listener = viewModel
        lastSeenListener.listener = viewModel

        binding.apply {
            // Restores the search text from the saved state; an absent value shows an empty bar.
            searchBar.setText(viewModel.savedStateHandle.get<String>("searchText") ?: "")
            favoritesList.adapter = productAdapter
            lastSeenList.adapter = lastSeenAdapter
            val layoutManager = favoritesList.layoutManager
            // Paging: scroll events on favoritesList go to LoadMoreListener, which gets this
            // fragment and the list's current layout manager.
            val scrollListener = LoadMoreListener(this@FavoritesFragment, layoutManager)
            favoritesList.addOnScrollListener(scrollListener)

            // Each text change becomes a SearchTextChanged action.
            searchBar.observeTextChanges(lifecycleScope) {
                viewModel.processAction(SearchTextChanged(it))
            }
            // The search bar hands over a ready action, which is passed on unchanged.
            searchBar.setOnSearchActionListener { viewModel.processAction(it) }
            searchBar.setOnInputFocusChangeListener {
                viewModel.processAction(FocusChanged(it))
                // Focus gained hides both lists while the search input is active; focus lost shows
                // them again.
                favoritesList.isVisible = !it
                lastSeenWidget.isVisible = !it
            }
            shareView.setEditClickListener { viewModel.processAction(OnEditClick) }
            shareView.setShareClickListener { viewModel.processAction(OnShareClick) }
            // A 600 ms debounce stops double taps from sending OnBackClick twice; deleteAll and
            // sort use the same guard.
            back.setDebouncedClickListener(600L) { viewModel.processAction(OnBackClick) }
            deleteAll.setDebouncedClickListener(600L) { viewModel.processAction(OnDeleteAllClick) }
            sort.setDebouncedClickListener(600L) { viewModel.processAction(OnSortingClick) }
        }

        // collect suspends until its flow ends, so each flow gets its own launch.
        // repeatOnLifecycle cancels the collection below STARTED and restarts it on return.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.favoriteUiState.collect { renderFavoriteUiState(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // One-off effects such as popups and navigation go to handleFavoriteEvent.
                viewModel.favoriteViewEffectFlow.collect { handleFavoriteEvent(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Sort options fill lastSeenAdapter, the adapter of lastSeenList.
                viewModel.sortOptions.collect { lastSeenAdapter.submitList(it) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected with no body: the flow runs, but its values are discarded.
                viewModel.plusSavingsToggleConfig().collect()
            }
        }

        // Registered on parentFragmentManager for the fragment's whole lifecycle. A result without
        // a card under BUNDLE_KEY is ignored; otherwise the card's product detail opens.
        setFragmentResultListener("SIMILAR_PRODUCT_LIST_RESULT") { _, bundle ->
            val productBoxUiModel = bundle.parcelable<ScrollableProductCardUiModel>(key = BUNDLE_KEY)
            val event = if(productBoxUiModel != null) OpenProductDetail(productBoxUiModel) else return@setFragmentResultListener
            viewModel.processAction(event)
        }

        // Registered on the child manager, where the add-to-cart sheet is shown, and scoped to the
        // view's lifecycle.
        childFragmentManager.setFragmentResultListener(
            "requestListener",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean(IS_SUCCESS_CART_REQUEST)) {
                val addToBasketUIModel = bundle.parcelable<AddToBasketUiModel>(MODEL_EXTRA)
                // The message is the prefix, then the product name, then the postfix; a missing or
                // empty name gives null, and no snackbar is shown.
                val message =
                    addToBasketUIModel?.productName?.takeIf { it.isNotEmpty() }?.let {
                        stringResourceManager.getString(R.string.snackbar_message_add_to_basket_prefix) + it + stringResourceManager.getString(
                            R.string.snackbar_message_add_to_basket_postfix
                        )
                    }
                message?.let {
                    showShortSnack(
                        view = binding.rootFavorites,
                        title = it,
                        buttonText = stringResourceManager.getString(R.string.take_a_look),
                        buttonAction = {}
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted list is diffed into the favourites adapter.
                viewModel.favoriteProducts.collect { productAdapter.submitList(it) }
            }
        }
    }

    /** The listed favourite that [card] shows, matched by its product and option. */
    private fun listedFavorite(card: ScrollableProductCardUiModel) =
        viewModel.favoriteUiState.value.products.firstOrNull { it.productId == card.modelId && it.optionId == card.optionId }

    /** A card's tap: its product opens. */
    fun onProductCardCallback(card: ScrollableProductCardUiModel) {
        // Card taps and similar-product taps send the same action.
        viewModel.processAction(OpenProductDetail(card))
    }

    /** A card's add-to-basket button: its favourite's basket lines go in the basket. */
    fun onAddToCardCallback(card: ScrollableProductCardUiModel) {
        // Does nothing when no listed favourite matches the card.
        listedFavorite(card)?.let { viewModel.processAction(AddToBasketClicked(it)) }
    }

    /** A card's size: the product goes in the basket in that size. */
    fun onSizeClickCallback(card: ScrollableProductCardUiModel) {
        // Like onAddToCardCallback, but it sends the quick-add action instead.
        listedFavorite(card)?.let { viewModel.processAction(QuickAddToBasketClicked(it)) }
    }

    /** A card's delete button: the removal is confirmed first. */
    fun onDeleteClick(card: ScrollableProductCardUiModel, position: Int) {
        // Sent through onEvent together with the position; the popup's confirm comes back through
        // onDeleteConfirmed.
        viewModel.onEvent(DeleteFavoriteClick(card, position))
    }

    /** A card's similar products button: the product's page, which offers its similar products, opens. */
    fun onSimilarProductClick(card: ScrollableProductCardUiModel) {
        viewModel.processAction(OpenProductDetail(card))
    }

    /** The first card's swipe hint was shown. */
    fun onSwipeAnimationShown() {
        // Reported as ProductSwiped.
        viewModel.processAction(ProductSwiped)
    }

    override fun onLastSeenProductBoxChanged(productBoxUiModel: ProductBoxUiModel) {
        productCardListener.onLastSeenProductBoxChanged(productBoxUiModel)
    }

    override fun onProductFavoriteClick(productBoxUiModel: ProductBoxUiModel, position: Int, componentPosition: Int) {
        productCardListener.onProductFavoriteClick(productBoxUiModel, position, componentPosition)
    }

    override fun onProductFavoriteUpdated(productBoxUiModel: ProductBoxUiModel) {
        productCardListener.onProductFavoriteUpdated(productBoxUiModel)
    }

    /**
     * Also backs RevertFavoriteStatusAction in the event handler.
     */
    override fun isFavoriteById(optionId: Long): Boolean {
        return productCardListener.isFavoriteById(optionId)
    }
}
