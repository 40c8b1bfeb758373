/*
 * A product-list screen that shows a product grid and a quick-filter row and passes its clicks,
 * lifecycle steps and fragment results to a ProductListViewModel. The view model is built lazily
 * through the ViewModelLazy set up in init, so the first read of viewModel creates it.
 * onViewCreated reports three analytics events, then attaches both adapters, the scroll listener,
 * the debounced click targets, three view-scoped coroutines and two result listeners. onStart and
 * onPause both send RegisterFragment, and onDestroyView releases the view model's view resources
 * before the base's own teardown.
 */
package productlist

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lcw.feature.precheckout.presentation.databinding.FragmentProductListBinding
import app.collection.sheet.ProviderLambda
import app.home.DispatchLambda
import app.immutable.CollectionUtils
import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.locale.LocalizedStrings
import app.session4.CustomerSessionStore
import app.store2.LayoutFragmentBase
import androidx.fragment.app.setFragmentResultListener
import app.text.spans.SpanUtils
import analytics.event4.CategoryViewEvent
import analytics.event4.ProductListView
import analytics.events2.ScreenViewEvent
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.cart.ViewModelOwnerLambda
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.launch
import productdetail.adapters.ProductBoxAdapter
import productdetail.adapters.QuickFilterAdapter
import results.FragmentResultLambda
import ui.util.DebouncedTouchListener
import ui.util.setDebouncedClickListener
import app.util.viewBinding

class ProductListFragment : LayoutFragmentBase(7) {

    /**
     * Assigned in init because its store, factory and extras producers all share one ownerLazy.
     * The viewModel getter resolves it.
     */
    private val viewModelLazy: ViewModelLazy<ProductListViewModel>

    /**
     * A lateinit property: reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var impressionTracker: CustomerSessionStore

    override val viewModel: ProductListViewModel
        get() = viewModelLazy.value

    /**
     * showLabeledValue formats through this, so it must be assigned before that helper runs.
     */
    lateinit var stringResourceManager: LocalizedStrings

    val binding: FragmentProductListBinding by viewBinding(FragmentProductListBinding::bind)

    /** The product list's and the quick filters' adapters under the names the state renderer reads them by. */
    @get:JvmName("productAdapterOfRenderer")
    val productAdapter: ProductBoxAdapter get() = productAdapterLazy

    /**
     * Returns the same instance as quickFilterAdapter, since both read recommendationAdapterLazy.
     */
    val recommendationAdapter: QuickFilterAdapter get() = recommendationAdapterLazy

    /**
     * Built on first read by ProductListActions keyed 12 and cast. getProductAdapter,
     * productAdapter and the gallery span lookup all share this one instance, and the cast throws
     * if the lambda yields another type.
     */
    private val productAdapterLazy: ProductBoxAdapter by lazy { ProductListActions(this, 12).invoke() as ProductBoxAdapter }

    /**
     * Built the same way with key 13 and shared by recommendationAdapter, quickFilterAdapter and
     * the quick-filter list.
     */
    private val recommendationAdapterLazy: QuickFilterAdapter by lazy { ProductListActions(this, 13).invoke() as QuickFilterAdapter }

    /** The product grid's span lookup for the two-a-row and the four-a-row layouts: one span per product. */
    val defaultSpanSizeLookup = GridLayoutManager.DefaultSpanSizeLookup()

    /** The gallery layout's span lookup: a gallery photo cell (view type 1) takes one span, any other row the full width. */
    val gallerySpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // With a span count of 2, a photo cell takes 1 span and a header row takes 2. If the list
        // has no GridLayoutManager, every row falls back to 1.
        override fun getSpanSize(position: Int): Int =
            if (productAdapter.getItemViewType(position) == 1) 1
            else (binding.rvProductList.layoutManager as? GridLayoutManager)?.spanCount ?: 1
    }

    /** The screen the list was opened from; on [COLLECTION_SCREEN] the shipping-time button goes home. */
    var area: String? = null

    /** The quick filters' adapter and the customer's session under the names the state renderer reads them by. */
    internal val quickFilterAdapter: QuickFilterAdapter get() = recommendationAdapterLazy

    /**
     * Reading this goes through viewModel, so the first read creates the view model.
     */
    internal val authManager get() = viewModel.authManager

    init {
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must be resolved from one
        // thread. The store, factory and extras all use this same lazy, so they agree on one
        // owner.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ProviderLambda(ProviderLambda(this, 23), 24))
        val object9 = DispatchLambda(4, this, ownerLazy)
        // The producers are cast to function types, and only the Function0 interface is checked at
        // runtime. A wrong return type would surface only when ViewModelLazy calls the producer.
        @Suppress("UNCHECKED_CAST")
        this.viewModelLazy = ViewModelLazy(
            ProductListViewModel::class,
            ViewModelOwnerLambda(ownerLazy, 24) as () -> ViewModelStore,
            object9 as () -> ViewModelProvider.Factory,
            ViewModelOwnerLambda(ownerLazy, 25) as () -> CreationExtras,
        )
    }

    /** The base's nav controller under the name the effect handler reads it by. */
    val navController get() = analyticsComponent

    fun getProductAdapter(): ProductBoxAdapter {
        return productAdapterLazy
    }

    /**
     * Does nothing when the list's layout params carry no margins. For example, start 16 and end
     * 16 insets the grid 16 px on each side.
     */
    fun updateListMargins(start: Int, end: Int) {
        val params = binding.rvProductList.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.marginStart = start
            params.marginEnd = end
            binding.rvProductList.layoutParams = params
            // Reassigning the params triggers a new layout. Invalidating the decorations makes the
            // item offsets recompute for the new width.
            binding.rvProductList.invalidateItemDecorations()
        }
    }

    /** Sets the go-to-top button's end and bottom margins, called once the filtered list is laid out. */
    fun setFabMargins(margin: Int = resources.getDimensionPixelSize(R.dimen.padding_medium)) {
        // Returns quietly when the button's parent gives no margin params.
        val params = binding.goToTopLayout.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginEnd = margin
        params.bottomMargin = margin
        binding.goToTopLayout.layoutParams = params
    }

    override fun onDestroyView() {
        // Runs before super, while the view still exists.
        viewModel.viewResources.release()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Sends the same action as onStart, so the view model receives RegisterFragment on every
        // start and every pause.
        viewModel.handleAction(RegisterFragment)
    }

    override fun onStart() {
        super.onStart()
        viewModel.handleAction(RegisterFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both list events carry the same six fields: timestamp, user id as text, tag, culture,
        // category id and country id. The casts of localeHelper and countryHelper throw if those
        // helpers are other types.
        viewModel.eventBus.handleEvent(
            CategoryViewEvent(
                viewModel.snapshotUtils.currentTimestamp(),
                viewModel.authManager.getUserId().toString(),
                viewModel.tag,
                (viewModel.localeHelper as LanguageSettings).culture,
                viewModel.screenArgs.categoryId.toString(),
                (viewModel.countryHelper as CountrySettings).currentCountryId
            )
        )
        viewModel.eventBus.handleEvent(
            ProductListView(
                viewModel.snapshotUtils.currentTimestamp(),
                viewModel.authManager.getUserId().toString(),
                viewModel.tag,
                (viewModel.localeHelper as LanguageSettings).culture,
                viewModel.screenArgs.categoryId.toString(),
                (viewModel.countryHelper as CountrySettings).currentCountryId
            )
        )
        // The reported screen name is the view model's simple class name.
        viewModel.eventBus.handleEvent(ScreenViewEvent(ProductListViewModel::class.java.simpleName))
        binding.rvProductList.adapter = getProductAdapter()
        binding.rvQuickFilter.adapter = recommendationAdapterLazy
        val recyclerView = binding.rvProductList
        val layoutManager = binding.rvProductList.layoutManager
        // The adapters are attached first, and the listener gets whatever layout manager the list
        // holds at this point.
        recyclerView.addOnScrollListener(EndlessScrollListener(this, layoutManager))
        // Each target gets a 600 ms debounce and a ProductListActions keyed by number. Keys 1 to
        // 11 serve the views, and 12 and 13 build the adapters.
        binding.ivSearchBack.setDebouncedClickListener(600L, ProductListActions(this, 1))
        binding.tvSearchBar.setDebouncedClickListener(600L, ProductListActions(this, 3))
        // tvSearchBar gets both a debounced click listener and a touch listener.
        binding.tvSearchBar.setOnTouchListener(DebouncedTouchListener(binding.tvSearchBar, ProductListActions(this, 4), 2))
        binding.tvFilterAndSort.setDebouncedClickListener(600L, ProductListActions(this, 5))
        binding.tvSeeAll.setDebouncedClickListener(600L, ProductListActions(this, 6))
        binding.ivGoToTop.setDebouncedClickListener(600L, ProductListActions(this, 7))
        binding.ivSpecialView.setDebouncedClickListener(600L, ProductListActions(this, 8))
        binding.ivDoubleView.setDebouncedClickListener(600L, ProductListActions(this, 9))
        binding.ivGalleryView.setDebouncedClickListener(600L, ProductListActions(this, 10))
        binding.btNoProduct.setDebouncedClickListener(600L, ProductListActions(this, 11))
        binding.ivSupplierInfo.setDebouncedClickListener(600L, ProductListActions(this, 2))
        // These coroutines run in viewLifecycleOwner's scope, so they are cancelled when the view
        // is destroyed. They launch in key order 1, 0, 2.
        viewLifecycleOwner.lifecycleScope.launch(block = ViewLifecycleLauncherLambda(this, null, this, 1))
        viewLifecycleOwner.lifecycleScope.launch(block = ViewLifecycleLauncherLambda(this, null, this, 0))
        viewLifecycleOwner.lifecycleScope.launch(block = ViewLifecycleLauncherLambda(this, null, this, 2))
        // This listener sits on the parent fragment manager. The one below sits on the child
        // manager and is tied to the view's lifecycle.
        setFragmentResultListener("PRODUCT_LIST_RESULT_LISTENER", ListingResultHandler(this, 0))
        childFragmentManager.setFragmentResultListener("requestListener", viewLifecycleOwner, FragmentResultLambda(this, 19))
    }

    companion object {
        // Hides the view when the value is empty; otherwise shows "label: value" with the label part styled.
        fun showLabeledValue(productListFragment: ProductListFragment, obj: LcwTextView, str: String, str1: String) {
            // When the value is empty the text is still
            // set, but the view stays gone.
            obj.visibility = if (str1.length > 0) { View.VISIBLE } else { View.GONE }
            // With label "Color" and value "Red", the view is shown, and the span list holds
            // "Color:" as the text to embolden.
            with(SpanUtils) { obj.applyBoldSpans(
                productListFragment.stringResourceManager.formatString(
                    R.string.colonBetweenTwoWord_android,
                    str,
                    str1
                ),
                CollectionUtils.asList(arrayOf("$str:")),
                false
            ) }
        }
    }
}

/** The [ProductListFragment.area] of a list opened from the collection screen. */
const val COLLECTION_SCREEN = "collection_screen"
