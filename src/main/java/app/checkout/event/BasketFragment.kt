/*
 * Runs the shopping basket screen as a Hilt fragment that turns most user input into
 * viewModel.onAction calls and redraws from the view model's flows. Clicks, checkbox toggles,
 * spinner picks, search text and fragment results become actions, and onStart and onStop send one
 * action each. Three collectors started in onViewCreated do the rendering: uiState feeds six list
 * adapters, one-off effects become toasts, dialogs, bottom sheets or navigation, and isLoading
 * drives the progress bar. Product box callbacks from SliderEventListener go to cartActionHandler,
 * whose delegate is the view model from onViewCreated until onDestroy. A global layout listener on
 * the activity content view tracks the keyboard and is removed when the view is destroyed.
 */
package app.checkout.event

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.address.HiltBaseFragment
import app.checkout.basket.CartGroupAdapter
import app.checkout.basket.GiftBoxAdapter
import app.checkout.basket.OrderSummaryAdapter
import app.checkout.basket.PromotionGiftAdapter
import app.checkout.basket.PromotionMessageAdapter
import app.checkout.basket.SuggestionListAdapter
import app.checkout.basket.BasketDiffCallback
import app.diff2.DiffCallback
import app.stock.BasketNoStockDialogFragment
import com.lcw.feature.checkout.domain.model.basket.SuggestionListOnTheBasketUiModel
import app.flow4.KeyboardVisibilityListener
import app.favorite.FavoriteManager
import app.locale.LocalizedStrings
import app.productbox.SliderEventListener
import app.productdetail.SliderEventRouter
import app.session.FragmentTouchObserver
import app.widget.MultiTargetTextWatcher
import androidx.fragment.app.setFragmentResultListener
import app.util.viewBinding
import com.lcw.feature.checkout.presentation.databinding.FragmentBasketBinding
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.view.spinner.LcwSpinnerView
import com.lcw.navigation.ScreenDestination
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwRecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ui.decoration.GridSpacingItemDecoration
import ui.util.setDebouncedClickListener
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class BasketFragment : HiltBaseFragment(27),
    SliderEventListener {

    /**
     * Receives every SliderEventListener callback this fragment gets; its delegate is set to
     * viewModel in onViewCreated and cleared in onDestroy and releaseAdapter, so callbacks outside
     * that window reach it with no view model.
     */
    private val cartActionHandler: SliderEventRouter = SliderEventRouter(1)

    companion object {
        var sInitialized = false
    }

    /**
     * Bound to the fragment's view, so it is usable only while the view exists; every use here is
     * in onViewCreated or in collectors tied to viewLifecycleOwner, which stop when the view is
     * destroyed.
     */
    val binding by viewBinding(FragmentBasketBinding::bind)

    /**
     * Flagged attached at the start of onViewCreated, before any listener is set.
     */
    @Inject
    lateinit var dispatchTouchEventDelegate: FragmentTouchObserver

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    @Inject
    lateinit var favoriteManager: FavoriteManager

    /**
     * The graph's tracker, search history manager and app preferences, as the base
     * (HiltBaseFragment index 27) hands them to the basket; the screen itself reads none of them.
     */
    @JvmField
    var tracker: Any? = null

    @JvmField
    var navigator2: Any? = null

    @JvmField
    var router: Any? = null

    /**
     * Scoped to this fragment by viewModels(); every listener below reports through its onAction,
     * and the screen renders from its uiState, effect and isLoading flows.
     */
    override val viewModel: ShoppingCartViewModel by viewModels()

    /**
     * Like the other SliderEventListener overrides (onDismiss, onAddToCart, onFavoriteClick,
     * onItemClick), this only forwards to cartActionHandler.
     */
    override fun isFavorite(productId: Long): Boolean {
        return cartActionHandler.isFavorite(productId)
    }

    override fun onDismiss() {
        cartActionHandler.onDismiss()
    }

    override fun onAddToCart(productBoxUiModel: ProductBoxUiModel) {
        cartActionHandler.onAddToCart(productBoxUiModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the assignment made in onViewCreated; it runs in the fragment's onDestroy, not on
        // view destruction, so the router keeps viewModel while the fragment sits without a view.
        cartActionHandler.delegate = null
    }

    /** Drops the view model that the product boxes' router holds, as onDestroy does. */
    fun releaseAdapter() {
        cartActionHandler.delegate = null
    }

    var isPendingRefresh = false

    /**
     * Sent on every start, so coming back to the screen repeats it; each stop sends
     * GetCardPointRequest.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onAction(CargoDtoCompanion)
    }

    override fun onStop() {
        super.onStop()
        viewModel.onAction(GetCardPointRequest)
    }

  /**
   * The lazy adapters are fragment fields, so they are built on first use in onViewCreated and
   * reused when the view is recreated; the cast throws ClassCastException at that first use if the
   * callback built with 19 yields another type.
   */
  private  val cartItemAdapter by lazy {
        BasketEventCallback(this, 19)() as CartGroupAdapter
    }
  private  val couponAdapter by lazy {
        PromotionMessageAdapter()
    }


  private  val brandAdapter by lazy {
        // Compares suggestion items through a DiffCallback built from BasketDiffCallback instances
        // 11 and 12; this adapter fills the horizontal recycler inside loadingBinding.
        SuggestionListAdapter(DiffCallback<SuggestionListOnTheBasketUiModel>(BasketDiffCallback(11), BasketDiffCallback(12)))
    }
    val giftAdapter by lazy {
        // Public, unlike the other adapters; a gift box click sends that box's productId and
        // mediaPath, and the second click argument is ignored.
        GiftBoxAdapter { giftBox, _ -> viewModel.onAction(OnGiftBoxItemClick(giftBox.productId, giftBox.mediaPath)) }
    }
    private val footerAdapter by lazy {
        // Shown in sizeList, the only list given a spacing decoration; the cast fails the same way
        // as cartItemAdapter's, here for the callback built with 14.
        BasketEventCallback(this, 14)() as OrderSummaryAdapter
    }

    private  val bannerAdapter by lazy {
        BasketEventCallback(this, 17)() as PromotionGiftAdapter
    }

    /**
     * Wiring runs in this order: first the touch observer and the router's delegate, then
     * listeners and adapters, then the result listener and the three flow collectors, and last the
     * keyboard listener on the activity root. Because the delegate is set before the lists are
     * attached, callbacks from them already reach the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dispatchTouchEventDelegate.attached = true
        cartActionHandler.delegate = viewModel

        // Every click listener here uses the same 600 ms setDebouncedClickListener window, and
        // some views share an action: emptyStateLayout and cancelButton both send WarningMessages,
        // checkoutButton and badgeText both send SubmitBasketRequest, separatorBottom and the
        // loading retry button both send OnRetryClick.
        binding.rightImage.setDebouncedClickListener(600L) {
            viewModel.onAction(action = OnCloseClick)
        }

        binding.emptyStateLayout.setDebouncedClickListener(600L) {
            viewModel.onAction(action = WarningMessages)
        }
        binding.separatorTop.setDebouncedClickListener(600L) {
            viewModel.onAction(action = ListItemSeparatorModel)
        }

        binding.addToCartButton.setDebouncedClickListener(600L) {
            viewModel.onAction(action = NullObjectLoader)
        }

        binding.buyNowButton.setDebouncedClickListener(600L) {
            viewModel.onAction(action = SelectionInfo)
        }
        binding.recommendationLayout.setDebouncedClickListener(600L) {
            viewModel.onAction(action = OnRecommendationClick)
        }
        binding.checkoutButton.setDebouncedClickListener(600L) {
            viewModel.onAction(action = SubmitBasketRequest)
        }

        (binding.emptyStateBinding.checkBoxFirst as LcwCheckBox)
            .setOnCheckedChangeListener { _, isChecked ->
                viewModel.onAction(CheckBoxOneAction(isChecked))
            }

        (binding.emptyStateBinding.checkBoxSecond as LcwCheckBox)
            .setOnCheckedChangeListener { _, isChecked ->
                viewModel.onAction(CheckBoxSecondAction(isChecked))
            }


        binding.separatorBottom.setDebouncedClickListener(600L) {
            viewModel.onAction(action = OnRetryClick)
        }



        // Not debounced: each edit, including clearing the field, sends the whole current text,
        // and a null Editable becomes an empty string.
        binding.searchInput.doAfterTextChanged { text ->
            viewModel.onAction(OnSearchTextChanged(text?.toString().orEmpty()))
        }
        binding.closeImage.setDebouncedClickListener(600L) {
            viewModel.onAction(action = ItemShowRequest)
        }
        binding.cancelButton.setDebouncedClickListener(600L) {
            viewModel.onAction(action = WarningMessages)

        }

        // The coupon field: Apply is on while it holds a code; Apply sends the code (an empty one
        // is refused on the screen).
        binding.couponCodeInput.addTextChangedListener(MultiTargetTextWatcher(this, 8))
        // Each debounced tap builds a new callback with 9 and invokes it at once; unlike the other
        // buttons, this one does not call onAction here.
        binding.btnApplyCoupon.setDebouncedClickListener(600L) {
            BasketEventCallback(this, 9)()
        }

        binding.badgeText.setDebouncedClickListener(600L) {
            viewModel.onAction(action = SubmitBasketRequest)
        }

        (binding.emptyStateBinding.spinnerView as LcwSpinnerView)
            .setOnItemSelectedListener { _, _, _, item ->
                viewModel.onAction(OnSpinnerItemSelected(item))
            }

        binding.loadingBinding.retryButton.setDebouncedClickListener(600L) {
            viewModel.onAction(action = OnRetryClick)
        }

        // View ids and contents differ: productGrid shows promotion messages, categoryList the
        // cart groups and brandList the promotion gifts; the uiState submissions below follow the
        // same pairing.
        binding.productGrid.adapter = couponAdapter
        binding.categoryList.adapter = cartItemAdapter
        binding.brandList.adapter = bannerAdapter

        (binding.loadingBinding.recyclerView as LcwRecyclerView).adapter = brandAdapter
        // Same recycler as the line above, given a horizontal LinearLayoutManager so suggestions
        // scroll sideways.
        val nestedScrollView = binding.loadingBinding.recyclerView as LcwRecyclerView
        nestedScrollView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        (binding.emptyStateBinding.recyclerView as LcwRecyclerView).adapter = giftAdapter
        (binding.emptyStateBinding.recyclerView as LcwRecyclerView).itemAnimator = null

        // Because the decoration is added in onViewCreated, each newly created view gets one copy
        // on its own sizeList.
        binding.sizeList.adapter = footerAdapter
        val itemDecoration  = GridSpacingItemDecoration(spacing = 0, topSpacing = 8)
        binding.sizeList.addItemDecoration(itemDecoration)

        // Registered on the parent fragment manager under KEY_SET_RESULT; a result without
        // SHARE_RESULT_ID still sends FormOneRequest, with the id set to an empty string.
        this.setFragmentResultListener(requestKey = "KEY_SET_RESULT") { _, bundle ->
            viewModel.onAction(FormOneRequest(id = bundle.getString("SHARE_RESULT_ID") ?: ""))
        }

        // Collect Events
        viewLifecycleOwner.lifecycleScope.launch {
            // Launched without repeatOnLifecycle, so collection continues while the fragment is
            // stopped and ends only when the view is destroyed; every state pushes all six lists,
            // changed or not.
            viewModel.uiState.collect { state ->
                cartItemAdapter.submitList(state.cartItems)
                couponAdapter.submitList(state.promotionMessages)
                bannerAdapter.submitList(state.promotionGifts)
                brandAdapter.submitList(state.suggestions)
                giftAdapter.submitList(state.giftBoxes)
                footerAdapter.submitList(state.orderSummary)
            }
        }

        // Effects are handled one at a time in emission order, and each dialog or sheet is a new
        // instance, so a repeated effect shows it again. NavigateToAuthSelection passes
        // selectedTab as its ordinal, so reordering that enum's constants changes which tab opens.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every other effect falls into the empty branch.
            viewModel.effect.collect { effect ->
                when (effect) {
                    is ShowErrorCouponMessage ->
                        Toast.makeText(requireContext(), effect.message, Toast.LENGTH_SHORT).show()

                    is ShowGiftBoxWarning ->
                        Toast.makeText(requireContext(), effect.warningMessage, Toast.LENGTH_SHORT).show()

                    // Lines out of stock: the dialog lists them; its notify link opens the reminder sheet,
                    // its "Remove and continue" deletes them.
                    is ShowNoStockDialog -> BasketNoStockDialogFragment.newInstance(effect.shoppingCart.stockMessageList)
                        .apply {
                            // Both handlers are set on the new dialog before it is shown; the
                            // notify handler resends the cart captured from this effect, not the
                            // current state.
                            onStockUp = { viewModel.onAction(OnOpenNoStockClick(effect.shoppingCart)) }
                            onDeleteClick = { viewModel.onAction(DeleteNoStockItems) }
                        }
                        .show(childFragmentManager, "BasketNoStockDialogFragment")

                    // Matched by equality as a single object, while the other navigation effects
                    // carry data.
                    NavigateToNoStock -> navigator.navigateToDestination(analyticsComponent, ScreenDestination.NoStock)

                    is NavigateToCheckout -> navigator.navigateToTopLevel(
                        analyticsComponent,
                        ScreenDestination.Checkout(effect.wishListId, null, false),
                    )

                    // The wish list sheet; its saved list comes back as BUY_FOR_ME_RESULT (CheckoutEventHandler kind 5).
                    is NavigateToPelsaBex -> {
                        // setFragmentResultListener replaces any earlier listener for this key, so
                        // showing the sheet again does not stack handlers; the listener and the
                        // sheet both use parentFragmentManager, which lets the sheet's result
                        // reach it.
                        setFragmentResultListener("BUY_FOR_ME_RESULT", CheckoutEventHandler(this@BasketFragment, 5))
                        pelsabex.PelsaBexFragment.newInstance(effect.pelsaBexUiModel).show(parentFragmentManager, "PelsaBexBottomSheetFragment")
                    }

                    is NavigateToPelsaBexResult -> taltatia.PelsaBexResultFragment.newInstance(effect.pelsaBexResultUiModel)
                        .show(parentFragmentManager, "PelsaBexResultBottomSheetFragment")

                    is NavigateToAuthSelection -> navigator.navigateToDestination(
                        analyticsComponent,
                        ScreenDestination.Auth(
                            selectedTab = effect.selectedTab.ordinal,
                            isSetResult = effect.isSetResult,
                            showGuestTab = effect.isGuestEnabled,
                        ),
                    )

                    else -> {}
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only the progress bar follows isLoading; lists and buttons keep their state while
            // loading.
            viewModel.isLoading.collect { isLoading ->
                binding.progressBar.isVisible = isLoading
            }
        }

        // The keyboard is tracked on the activity's content root rather than on this fragment's
        // view; the !! throws if that root is absent.
        val decorView = requireActivity().window.decorView
        val activityRoot = decorView.findViewById<View>(android.R.id.content)!!
        // The last keyboard state reported, shared with the listener so its value persists between
        // layout passes (null until the first pass).
        val keyboardListenersAttached = Ref.ObjectRef<Boolean>()

        // On keyboard visibility changes, the order summary hides while the keyboard shows.
        val keyboardLayoutListener = KeyboardVisibilityListener(
            view = activityRoot,
            visibleState = keyboardListenersAttached,
            listener = BasketActionCallback(this, 3)
        )
        // The listener sits on a view that outlives this fragment's view, so it is removed when
        // the view lifecycle ends. Without that, it would keep firing and holding the fragment
        // after the view is gone, and every recreated view would add another.
        activityRoot.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activityRoot.viewTreeObserver.removeOnGlobalLayoutListener(keyboardLayoutListener)
            }
        })
    }

    /**
     * Forwarded like the other product box callbacks; the router reaches the view model only while
     * its delegate is set.
     */
    override fun onFavoriteClick(productBoxUiModel: ProductBoxUiModel) {
        cartActionHandler.onFavoriteClick(productBoxUiModel)
    }

    override fun onItemClick(productBoxUiModel: ProductBoxUiModel, position: Int) {
        cartActionHandler.onItemClick(productBoxUiModel, position)
    }
}
