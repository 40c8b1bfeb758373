/*
 * Shows a product grid whose data comes from ProductListViewModel through LiveData observers, and
 * sends analytics and EVAM tracking events as lists and categories are viewed. onActivityCreated
 * reads the fragment arguments to choose a load path: category, deeplink tag or search tag,
 * universal link, campaign, or a product list passed in ready-made. It then builds the adapter
 * over the shared `products` list and attaches scroll listeners and observers. showProducts merges
 * each page into that list, decorates items using a config JSON kept in shared preferences, logs
 * analytics and passes option ids to the view model. onActivityResult applies returned filter
 * requests. onPause saves the scroll position and onResume restores it.
 */
package com.belrator.android.ui.productlist

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.belrator.android.LcwApplication
import com.belrator.android.R
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.model.evam.events.categoryview.CategoryViewDataModel
import com.belrator.android.network.model.evam.events.productlistview.ProductListViewDataModel
import com.belrator.android.network.model.product.Filter
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.product.SortingOption
import com.belrator.android.network.request.BaseRequest
import com.belrator.android.network.request.ProductsRequest
import com.belrator.android.network.request.SearchProductsRequest
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.search.SearchActivity
import evam.EvamEventSender
import evam.EvamResultCallback
import evam.EvamTracker
import dialogs.SortDialogClickListener
import gsontypes.ConfigTypeProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import flags.MutableFlag
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import productlisting.AdapterEventCallback
import productlisting.AdapterItemCallback
import productlisting.ApplyDiscountFilterAction
import productlisting.BaseProductFragment
import productlisting.EndlessGridScrollListener
import productlisting.GoToTopScrollListener
import productlisting.GridScrollListener
import productlisting.JustOnSaleClickListener
import productlisting.ProductListClickListener
import productlisting.ProductListObserver
import bundles.BundleFactory
import resources.resolveStringResource
import adapters.ProductAdapter
import comments.CommentSummary
import bindings.ProductListFragmentBinding
import tags.TopTagsBuilder
import clicks.DebouncedClickListener
import dimensions.DimensionConverter
import decorations.SpacingItemDecoration
import runnables.RestoreStateRunnable
import helpers.ConfigHelper
import helpers.EnvironmentHelper
import helpers.FilterTracker
import helpers.ProductBundleMapper

class ProductListFragment : BaseProductFragment<ProductListViewModel, ProductListFragmentBinding>() {

    companion object {
        @JvmField
        var shouldRefreshOnReturn = false
    }

    /**
     * Created in onActivityCreated. Before that it is null, and every notify call made through
     * `adapter?.` is skipped without error.
     */
    var adapter: ProductAdapter? = null
    /**
     * The same list instance is handed to ProductAdapter, so showProducts changes what the adapter
     * shows simply by mutating it. Assigning a new list to this property would leave the adapter
     * holding the old one.
     */
    var products = arrayListOf<Product>()
    /**
     * When set, onResume refreshes only this adapter position instead of the whole list.
     */
    var pendingItemIndex: Int? = null
    /**
     * Assigned a GridScrollListener in onActivityCreated. showProducts resets its page to 0
     * whenever a fresh first page arrives.
     */
    var scrollListener: EndlessGridScrollListener? = null
    var selectedProduct: Product? = null
    /**
     * Written by handleRecyclerState(2) and stored in recyclerStateBundle under "recycler_state".
     * A new Bundle has size 0, so a restore before any save does nothing.
     */
    var recyclerState: Parcelable? = null
    var recyclerStateBundle = Bundle()
    var pendingCount: Int = 0
    /**
     * Read only by updateSwitchState, which picks the on or off icon and text colour from it.
     */
    var isSwitchOn = false
    /**
     * Stays null when the view model has no sorting options, because createSortDialog builds
     * nothing in that case.
     */
    var sortDialog: AlertDialog? = null
    override fun getLayoutId(): Int = R.layout.product_list_fragment
    override fun getViewModelClass(): Class<ProductListViewModel> = ProductListViewModel::class.java
    /**
     * Overwritten from the arguments in onActivityCreated. When arguments exist but the key is
     * absent, getInt yields 0, so the previous value is kept only when there are no arguments at
     * all.
     */
    var genderId: Int =0

    /**
     * Taken from the "IS_DISCOUNTED" extra of a filter result; it becomes false when the extra or
     * the intent is missing.
     */
    var isDiscounted = false
    var isFirstLoad = true

    /**
     * Builds a ProductListView event and sends it only when three things hold: the stored config
     * has isEvamActive, the "EVAM" handler is enabled, and apiService is non-null. The send runs
     * as a coroutine whose body is EvamEventSender. The referrer is filled in only in campaign
     * mode, and otherwise stays at whatever ProductListViewDataModel defaults to.
     */
    fun sendProductListViewEvent(isCampaignMode: Boolean) {
        val eventModel = ProductListViewDataModel()
        eventModel.eventName = "ProductListView"

        // The time is formatted in UTC with a literal 'Z' and millisecond precision. If formatting
        // throws, the fallback is Date.toString(), which is in a different format, so receivers
        // can get either shape.
        val isoFormat = try {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.format(Calendar.getInstance().time)
        } catch (e: Exception) {
            Calendar.getInstance().time.toString()
        }

        eventModel.eventTime = isoFormat
        eventModel.customerId = ConfigHelper.getCustomerId(requireContext()).toString()
        eventModel.environmentId = EnvironmentHelper.getEnvironmentId(requireContext())
        eventModel.culture = "tr-TR"
        eventModel.environmentType = "android"
        eventModel.currencyType = "TL"

        // `== true` makes a missing config and a null flag both count as inactive.
        val isEvamActive = ConfigHelper.getConfig(requireContext())?.isEvamActive == true

        if (isEvamActive) {
            if (isCampaignMode) {
                eventModel.referrer = ConfigHelper.getReferrer(requireContext())
            }

            if (LcwApplication.isHandlerEnabled("EVAM")) {
                LcwApplication.apiService?.let { api ->
                    GlobalScope.launch(block = EvamEventSender(EvamResultCallback, api, eventModel))
                }
            }
        }
    }

    /**
     * Parses the shared config from preferences key "SharedConfig" and uses its urgentMode to
     * switch between two urgent buttons and two texts. In urgent mode the label reads "city,
     * county" and only motionUrgentDegis1 shows; otherwise it shows LcwApplication.lastDeepLink
     * and only motionUrgentDegis shows. Inside SearchActivity the HellowMan banner is always
     * hidden; elsewhere its visibility comes from sessionState.
     */
    fun setupUrgentBanner() {
        val isActiveSession = LcwApplication.sessionState < 2

        val urgentVisibility = if (isActiveSession) View.GONE else View.VISIBLE

        val staticText = LcwApplication.lastDeepLink

        val gson = Gson()
        val prefs = requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
        val stringValue = prefs.getString("SharedConfig", "")

        // A stored literal "null" is treated the same as an empty value. The `!!` in the other
        // branch cannot throw, because a null value is caught by this first branch.
        val resolvedString = when {
            stringValue == "null" || stringValue.isNullOrEmpty() -> ""
            else -> stringValue!!
        }

        val configType = ConfigTypeProvider.getType()
        // Parsing happens only when a type is available and the string is non-empty; otherwise
        // config is null, which means urgent mode is off. Gson throws on malformed JSON, and
        // nothing here catches that.
        val config: GetConfigEntity? =
            if (configType != null && resolvedString.isNotEmpty()) gson.fromJson<GetConfigEntity>(resolvedString, configType) else null

        val shouldShowUrgent = config?.urgentMode == true

        val cardUrgentVisibility = when {
            shouldShowUrgent -> View.GONE
            else -> View.VISIBLE
        }
        val additionalUrgentVisibility = if (shouldShowUrgent) View.VISIBLE else View.GONE
        // With city "A" and county "B" the label is "A, B". A null field would print as "null".
        val textValue = if (shouldShowUrgent) "${config?.selectedUrgentCity}, ${config?.selectedUrgentCounty}" else staticText
        val isNotSearchActivity = requireActivity() !is SearchActivity
        binding.HellowMan.visibility = if (isNotSearchActivity) urgentVisibility else View.GONE

        binding.motionUrgent.motionUrgentSehir.text = textValue
        binding.motionUrgent.motionUrgentDegis.visibility = cardUrgentVisibility
        binding.motionUrgent.motionUrgentDegis1.visibility = additionalUrgentVisibility

        // The integer passed to each ProductListClickListener selects which action that listener
        // performs.
        binding.motionUrgent.motionUrgentDegis.setOnClickListener(ProductListClickListener(this, 1))
        binding.motionUrgent.motionUrgentDegis1.setOnClickListener(ProductListClickListener(this, 2))
    }


    /**
     * Treats currentPage == 2 as a fresh result. It clears the accumulated products, resets the
     * endless scroll page and scrolls to the top before appending. Any other page value appends
     * `list` to what is already there.
     */
    fun showProducts(list: List<Product>) {
        if (viewModel().currentPage == 2) {
            products.clear()
            scrollListener?.page = 0
            binding.recyclerProduct.smoothScrollToPosition(0)
        }

        products.addAll(list)

        // Loops over every accumulated product, not only the new page, so items from earlier pages
        // get their topTags rebuilt on each call.
        for (product in products) {
            product.topTags = TopTagsBuilder(9).buildTopTags(product, false)
            val context = context
            val sharedPreferences = requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
            val gson = Gson()
            val rawConfig = sharedPreferences.getString("SharedConfig", "")

            val resolvedConfig = when {
                rawConfig == "null" || rawConfig.isNullOrEmpty() -> ""
                else -> rawConfig
            }

            val configType = ConfigTypeProvider.getType()
            val config: GetConfigEntity? =
                if (configType != null && resolvedConfig.isNotEmpty()) gson.fromJson<GetConfigEntity>(resolvedConfig, configType) else null
            val isCommentActive = config?.commentActive

            // A comment summary is attached only when the config has commentActive and the view
            // model already reports review data. Otherwise the block at the end of this method
            // passes option ids to the view model instead.
            if (context != null && isCommentActive == true) {
                if (viewModel().hasProductsWithReviews()) {
                    product.commentSummary =
                        CommentSummary(product.optionId, product.avgScore, product.reviewCount)
                }
            }
        }

        // The toolbar title is filled only when products exist and the title is still blank. A
        // banner entry gets the highlights string; any other entry gets CATEGORY_TITLE, which may
        // be null and leave the title blank.
        if (products.size != 0) {
            var textTitle =
                view?.findViewById<BaseTextViewBold>(R.id.toolbarTitle)!!.text
            if (textTitle === null || textTitle.isEmpty()) {
                if (arguments != null && requireArguments().getBoolean("COMING_FROM_BANNER")) {
                    view?.findViewById<BaseTextViewBold>(R.id.toolbarTitle)!!
                        .text = resolveStringResource(this, R.string.highlights)
                } else {
                    textTitle = arguments?.getString("CATEGORY_TITLE")
                    view?.findViewById<BaseTextViewBold>(R.id.toolbarTitle)!!.text = textTitle
                }
            }
        }

        val analyticsContext = requireContext()
        // The analytics list name is "search" whenever a search text is set; otherwise it is the
        // toolbar title text, which may be empty.
        val listName = if (!viewModel().searchText.isNullOrEmpty()) {
            "search"
        } else {
            view?.findViewById<BaseTextViewBold>(R.id.toolbarTitle)!!.text.toString()
        }
        if (analyticsContext != null) {
            val bundle = Bundle()
            val items = ArrayList<Bundle>()
            // Only the newly received page is reported to view_item_list, even though `products`
            // holds all pages.
            for (product in list) {
                items.add(ProductBundleMapper.toBundle(product, null))
            }
            bundle.putParcelableArray("items", items.toTypedArray())
            // An empty list name leaves item_list_name out of the bundle rather than sending an
            // empty value.
            if (listName.isNotEmpty()) {
                bundle.putString("item_list_name", listName)
            }
            FirebaseAnalytics.getInstance(analyticsContext).logEvent("view_item_list", bundle)
            Log.d("FIREBASE_LOG", "view_item_list\t$bundle")
        }

        adapter?.notifyDataSetChanged()

        // INVISIBLE rather than GONE keeps the view's space in the layout while no more pages are
        // loading.
        view?.findViewById<ConstraintLayout>(R.id.motionJustOnSale)!!
            .setVisibility(if (viewModel().isLoadingMore) View.VISIBLE else View.INVISIBLE)

        // Copies the optionId of every accumulated product, in list order, and writes a null id as
        // 0. For example, ids 12, null, 7 become [12, 0, 7].
        val visibleProductSublist: MutableList<Int> = ArrayList()
        val collectionSublist: MutableCollection<Int> = ArrayList(products.size)
        for (productSublist in products) {
            val optionIdSublist = productSublist.optionId
            collectionSublist.add(optionIdSublist ?: 0)
        }
        visibleProductSublist.addAll(collectionSublist)

        val context = requireContext()
        val sharedPreferences = requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
        val gson = Gson()
        val rawConfig = sharedPreferences.getString("SharedConfig", "")

        val resolvedConfig = when {
            rawConfig == "null" || rawConfig.isNullOrEmpty() -> ""
            else -> rawConfig
        }

        val configType = ConfigTypeProvider.getType()
        val config: GetConfigEntity? =
            if (configType != null && resolvedConfig.isNotEmpty()) gson.fromJson<GetConfigEntity>(resolvedConfig, configType) else null

        val isEnabled = config?.commentActive

        // Hands the ids to the view model only while comments are active and
        // hasProductsWithReviews is false. Once it returns true, a later showProducts call
        // attaches summaries in the loop above.
        if (context != null && isEnabled == true && (!viewModel().hasProductsWithReviews())) {
            viewModel().setSelectedOptionIds(visibleProductSublist)
        }
    }

    /**
     * Builds the dialog but does not show it. Sorting options whose value is null are dropped from
     * the list. A request that is not a ProductsRequest, such as a search request, reaches the
     * click listener as null.
     */
    fun createSortDialog() {
        val opt = viewModel().sortingOptions
        val items = opt?.mapNotNull { it.value }?.toTypedArray()

        val request = viewModel().request
        if (items != null) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(resolveStringResource(this, R.string.sortBy))
            builder.setItems(
                items,
                SortDialogClickListener(
                    this,
                    request as? ProductsRequest
                )
            )
            sortDialog = builder.create()
        }
    }

    // 2 saves the list scroll state, 1 restores it
    fun handleRecyclerState(scrollEvent: Int) {
        if (scrollEvent == 2) {
            recyclerStateBundle = Bundle()
            // onSaveInstanceState comes from the RecyclerView's layout manager. The `!!` throws if
            // the fragment's view is already gone when this runs.
            recyclerState = view?.findViewById<RecyclerView>(R.id.recyclerProduct)!!.layoutManager?.onSaveInstanceState()
            recyclerStateBundle.putParcelable(
                "recycler_state",
                recyclerState
            )
        } else if (scrollEvent == 1) {
            // The restore is posted 50 ms later on the main looper, not run inline, and only when
            // a state was saved earlier.
            if (recyclerStateBundle.size() > 0) {
                Handler(Looper.getMainLooper()).postDelayed(RestoreStateRunnable(this), 50)
            }
        }
    }

    /**
     * Called from onResume, so the switch image and text colour are reapplied each time the
     * fragment comes back.
     */
    fun updateSwitchState() {
        if (isSwitchOn) {
            view?.findViewById<AppCompatImageView>(R.id.imageSwitchBack)!!
                .setImageResource(R.drawable.ic_switch_on)
            view?.findViewById<BaseTextViewBold>(R.id.imageSwitchText)!!.setTextColor(Color.parseColor("#4e8bfd"))
        } else {
            view?.findViewById<AppCompatImageView>(R.id.imageSwitchBack)!!.setImageResource(R.drawable.ic_switch_off)
            view?.findViewById<BaseTextViewBold>(R.id.imageSwitchText)!!.setTextColor(Color.parseColor("#c3bfc3"))
        }
    }


    fun updateBadgeCount(count: Int?) {
        // A null, zero or negative count hides the badge. INVISIBLE keeps its layout space, and
        // the old text stays in place.
        if (count != null && count > 0) {
            binding.imageBadge.visibility = View.VISIBLE
            binding.textBadge.text = count.toString()
        } else {
            binding.imageBadge.visibility = View.INVISIBLE
        }
    }



    /**
     * Runs argument handling only on a fresh setup. After that it always adds spacing, creates the
     * adapter over `products`, attaches the endless scroll listener and registers all LiveData
     * observers. Because showProducts can be called before the adapter exists, the list is filled
     * first and the new adapter simply starts from it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EvamTracker.sendScreenView(requireContext())
        val screenContext = requireContext()
        if (screenContext != null) {
            val screenBundle = BundleFactory.create("screen_name", "ProductListFragment")
            FirebaseAnalytics.getInstance(screenContext).logEvent("screen_view", screenBundle)
            Log.d("FIREBASE_LOG", "screen_view\t$screenBundle")
        }

        (requireActivity() as? HomeActivity)?.showTabBar()

        // When the app-level initialized flag is set and the view model already holds products,
        // only the navigator is reset and the flag is cleared. All argument parsing and load
        // triggering in the else branch is then skipped.
        if (LcwApplication.initialized && !viewModel().productsLiveData.value.isNullOrEmpty()) {
            (requireActivity() as? HomeActivity)?.resetNavigatorState()
            LcwApplication.initialized = false
        } else {
            setupUrgentBanner()

            if (!hasFlag("SEARCHACTIVE")) {
                binding.conlaySearch.visibility = View.GONE
            }

            view?.findViewById<RecyclerView>(R.id.recyclerProduct)!!.setPadding(0, 0, 0, 0)

            view?.findViewById<AppCompatImageView>(R.id.toolbarBack)!!.setOnClickListener(ProductListClickListener(this, 3))

            // The same MutableFlag instance is kept by JustOnSaleClickListener across clicks.
            // DebouncedClickListener is given 500 ms, and the view also gets `this` so the
            // listener can act on the fragment.
            val flagContainer = MutableFlag().apply { value = true }
            view?.findViewById<ConstraintLayout>(R.id.motionJustOnSale)!!.setOnClickListener(
                DebouncedClickListener(500L, JustOnSaleClickListener(flagContainer, this))
            )

            val args = arguments
            val categoryTag = args?.getString("BANNER_ID_KEY")
            val tag = args?.getString("tag")
            val tagSearch = args?.getString("searchtag")
            val sortId = args?.getInt("CATEGORY_GENDER_ID_KEY")
            val brandId = args?.getInt("CATEGORY_PRODUCT_GROUP_ID_KEY")

            // Missing keys and missing arguments both give false.
            val isSpecialOffer = args?.getBoolean("SHOW_ALL_PRODUCTS") ?: false
            val isSpecialOfferQuery = args?.getBoolean("SHOW_ALL_OUTLET_PRODUCTS") ?: false

            genderId = args?.getInt("ProductKeyWord_PRODUCT_GENDER_ID_FOR_FREQUENT_SEARCH") ?: genderId

            // The banner id is formatted by TopTagsBuilder and used as a category id only when no
            // products are loaded yet. toInt throws if the formatted text is not numeric.
            categoryTag?.let {
                val categoryId = TopTagsBuilder(9).formatTag(it, true)
                if (viewModel().productsLiveData.value?.isEmpty() != false && !categoryId.isNullOrEmpty()) {
                    viewModel().categoryId = categoryId.toInt()
                    viewModel().reloadProducts()
                }
            }

            // With arguments present but no CATEGORY_ID, getInt returns 0, so 0 stands for both an
            // absent and a zero id. null means there are no arguments at all.
            val categoryId = args?.getInt("CATEGORY_ID")
            // A non-empty universal link sets categoryUrl and starts a deeplink load right away,
            // independent of the category branches below.
            args?.getString("UNIVERSAL_LINK_URL", "")
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    viewModel().categoryUrl = it
                    viewModel().getDeeplinkProducts()
                }

            // A non-zero category whose brand id is not 0 takes the deeplink path: it sets
            // category, sorting option and brand, then sends CategoryView and a campaign screen
            // view, and it loads even if products already exist. For example, category 5 with
            // brand 0 falls to the else branch, which reloads only when nothing is loaded yet.
            if (categoryId != null && (categoryId != 0 && (brandId == null || brandId != 0))) {
                viewModel().categoryId = categoryId
                viewModel().sortingOptionId = sortId
                viewModel().brandId = brandId

                val categoryEvent = CategoryViewDataModel()
                categoryEvent.eventName = "CategoryView"
                categoryEvent.eventTime = try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    sdf.format(Calendar.getInstance().time)
                } catch (e: Exception) {
                    Calendar.getInstance().time.toString()
                }
                categoryEvent.customerId = ConfigHelper.getCustomerId(requireContext()).toString()
                categoryEvent.environmentId = EnvironmentHelper.getEnvironmentId(requireContext())
                categoryEvent.culture = "tr-TR"
                categoryEvent.environmentType = "android"
                categoryEvent.referrer = ConfigHelper.getReferrer(requireContext())
                EvamTracker.sendCategoryView(requireContext(), categoryEvent)
                EvamTracker.sendScreenView(requireContext(), isCampaignMode = true)

                viewModel().getDeeplinkProducts()
            } else if (categoryId != null && categoryId != 0 && viewModel().productsLiveData.value.isNullOrEmpty()) {
                viewModel().categoryId = categoryId
                viewModel().reloadProducts()
            }

            // Both the tag and searchtag checks can pass in one call, and each then starts its own
            // deeplink load.
            if (categoryId != null && categoryId == 0 && !tag.isNullOrEmpty() && viewModel().productsLiveData.value.isNullOrEmpty()) {
                viewModel().deeplinkKey = tag
                viewModel().getDeeplinkProducts()
            }

            if (categoryId != null && categoryId == 0 && !tagSearch.isNullOrEmpty() && viewModel().productsLiveData.value.isNullOrEmpty()) {
                viewModel().deeplinkValue = tagSearch
                viewModel().getDeeplinkProducts()
            }

            // Either flag turns on campaign mode and always reloads. Only the outlet flag also
            // restricts results to items in stock.
            if (isSpecialOffer || isSpecialOfferQuery) {
                viewModel().isCampaignMode = true
                viewModel().brandId = brandId
                if (isSpecialOfferQuery) {
                    viewModel().isInStockOnly = true
                }
                viewModel().reloadProducts()
            }

            (args?.getSerializable("PRODUCT_LIST") as? ArrayList<Product>)?.let { products ->
                viewModel().searchText = args?.getString("SEARCH_TEXT")
                // These casts are unchecked, so a wrongly typed extra fails only when its elements
                // are used.
                viewModel().sortingOptions = args?.getSerializable("SORTING_OPTIONS") as List<SortingOption>?
                viewModel().sortOrder = args?.getString("OVER_SIZES")
                viewModel().filters = args?.getSerializable("FILTERS") as List<Filter>?
                viewModel().request = args?.getSerializable("LAST_SUCCESSFUL_REQUEST") as? BaseRequest
                // An absent count defaults to 0, which hides the badge.
                updateBadgeCount(args?.getInt("TOTAL_FOUND_ITEM_COUNT", 0))

                // Must run after sortingOptions and request are restored from the arguments,
                // because the dialog is built from both.
                createSortDialog()
                // Incremented before showProducts, so if currentPage was 1 it becomes the value 2
                // that showProducts treats as a fresh list.
                viewModel().currentPage++

                val isCampaign = args?.getBoolean("COMING_FROM_CAMPAIGN")!!
                if (isCampaign) {
                    viewModel().isLoadingMore = true
                    binding.forkInMotion.visibility = View.VISIBLE
                } else {
                    binding.forkInMotion.visibility = View.GONE
                }
                // At this point the adapter is not yet created, so its notify call is skipped. The
                // filled `products` list is picked up when the adapter is built below.
                showProducts(products)
                binding.textViewStatusLabel.text =
                    resolveStringResource(this, R.string.resultFound)
            } ?: run {
                // Without a ready-made list, forkInMotion stays visible while data comes from the
                // loads started above.
                binding.forkInMotion.visibility = View.VISIBLE
            }

            view?.findViewById<RecyclerView>(R.id.recyclerProduct)!!
                .addOnScrollListener(GoToTopScrollListener(view?.findViewById<ImageButton>(R.id.goToTop)!!))

            view?.findViewById<ImageButton>(R.id.goToTop)!!.setOnClickListener(ProductListClickListener(this, 0))

            // Both a null value and an empty value trigger the refresh. On first creation the
            // adapter is still null here, so nothing happens.
            if (viewModel().filteredProductsLiveData.value?.isEmpty() != false) {
                adapter?.notifyDataSetChanged()
            }
        }

        // Converts 10 and 15 density-independent units to pixels, truncating with toInt, for the
        // item spacing and top padding.
        val spacingDp = DimensionConverter.toPx(requireContext(), 10f).toInt()
        val topPaddingDp = DimensionConverter.toPx(requireContext(), 15f).toInt()
        binding.recyclerProduct.addItemDecoration(
            SpacingItemDecoration(spacingDp, topPaddingDp, false, 0)
        )

        // The callbacks receive the fragment, so item clicks and adapter events are handled
        // against its state.
        adapter = ProductAdapter(products, AdapterItemCallback(this), AdapterEventCallback(this))
        binding.recyclerProduct.adapter = adapter
        binding.recyclerProduct.setHasFixedSize(true)

        val layoutManager = binding.recyclerProduct.layoutManager
        // The property is typed EndlessGridScrollListener, so GridScrollListener has to be a
        // subtype of it. It gets the grid's layout manager.
        scrollListener = GridScrollListener(this, layoutManager)
        binding.recyclerProduct.addOnScrollListener(scrollListener!!)

        // LiveData Observeleri
        viewModel().filterLiveData.observe(viewLifecycleOwner, ProductListObserver(this, 0))
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed. The integer
        // tells each ProductListObserver which stream it handles.
        viewModel().productsLiveData.observe(viewLifecycleOwner, ProductListObserver(this, 1))
        viewModel().selectedFilterCountLiveData.observe(viewLifecycleOwner, ProductListObserver(this, 2))
        viewModel().filteredProductsLiveData.observe(viewLifecycleOwner, ProductListObserver(this, 3))
        viewModel().favoritesLiveData.observe(viewLifecycleOwner, ProductListObserver(this, 4))
        viewModel().categoryTitleLiveData.observe(viewLifecycleOwner, ProductListObserver(this, 5))
        viewModel().itemCountLiveData.observe(viewLifecycleOwner, ProductListObserver(this, 6))
        viewModel().pendingLiveData.observe(viewLifecycleOwner, ProductListObserver(this, 7))
        (requireActivity() as? HomeActivity)?.attachBottomNavBehavior()
        // Exposes the fragment to the layout's data binding expressions.
        binding.fragment = this
    }

    /**
     * Handles two results. Request code 1789 with RESULT_OK applies the returned filter request
     * and reloads. Request code 1111 with result 1 resets the HomeActivity tabs. Any other
     * combination is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1789 && resultCode == Activity.RESULT_OK) {

            val request = data?.extras?.getSerializable("LAST_SUCCESSFUL_REQUEST") as? BaseRequest
            isDiscounted = data?.extras?.getBoolean("IS_DISCOUNTED") ?: false

            if (request is SearchProductsRequest) {
                val searchReq = request as? SearchProductsRequest
                // Resetting to page 1 before reloading lets the page counting that showProducts
                // relies on start over.
                viewModel().currentPage = 1
                viewModel().query = searchReq?.sort
                viewModel().minPrice = searchReq?.minPrice
                viewModel().maxPrice = searchReq?.maxPrice
                viewModel().filters = searchReq?.filters
                viewModel().searchText = searchReq?.searchText
                viewModel().searchProducts()
            } else {
                // If the request is missing or of another type, productReq is null and sort,
                // prices and filters are all reset to null.
                val productReq = request as? ProductsRequest
                viewModel().currentPage = 1
                viewModel().query = productReq?.sort
                viewModel().minPrice = productReq?.minPrice
                viewModel().maxPrice = productReq?.maxPrice
                viewModel().filters = productReq?.filters

                // A category id of 0 means the id is read from eventData instead. A null request
                // fails this test, so categoryId becomes null.
                if (productReq?.categoryId == 0) {
                    viewModel().categoryId = productReq?.eventData?.categoryId
                } else {
                    viewModel().categoryId = productReq?.categoryId
                }

                when {
                    // Checked in order: a "Category" deeplink request, then a stored deeplink key
                    // or value, then a category URL. Only when none match is the discount filter
                    // applied.
                    productReq?.deeplinkRequestType == "Category" -> {
                        viewModel().getDeeplinkProducts()
                    }
                    viewModel().deeplinkKey != null || viewModel().deeplinkValue != null -> {
                        viewModel().getDeeplinkProducts()
                    }
                    !viewModel().categoryUrl.isNullOrEmpty() -> {
                        viewModel().getDeeplinkProducts()
                    }
                    else -> {
                        val discountEnabled = productReq?.filterDiscountedProducts ?: false
                        val discountJustSelected = productReq?.filterDiscountedProductsJustSelected ?: false
                        val model = viewModel()
                        // ApplyDiscountFilterAction runs in viewModelScope, so it is cancelled
                        // together with the view model rather than with this fragment.
                        model.viewModelScope.launch(block = ApplyDiscountFilterAction(model, discountEnabled, discountJustSelected))
                    }
                }
            }

            // The selected_filters event is logged with an empty bundle; the filter details go
            // only through FilterTracker.
            if (!viewModel().filters.isNullOrEmpty()) {
                FilterTracker.trackFilters(viewModel().filters)
                val filterContext = requireContext()
                if (filterContext != null) {
                    val bundle = Bundle()
                    FirebaseAnalytics.getInstance(filterContext).logEvent("selected_filters", bundle)
                    Log.d("FIREBASE_LOG", "selected_filters\t$bundle")
                }
            }

        } else if (requestCode == 1111 && resultCode == 1) {
            (requireActivity() as? HomeActivity)?.resetTabs()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the bottom navigation behaviour that onActivityCreated attached.
        if (requireActivity() is HomeActivity) {
            val homeActivity = requireActivity() as HomeActivity
            homeActivity.detachBottomNavBehavior()
        }
        // Any exception from removing observers is swallowed, so destruction continues regardless.
        try {
            viewModel().productsLiveData.removeObservers(this)
            viewModel().selectedFilterCountLiveData.removeObservers(this)
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the scroll position so that onResume can restore it.
        handleRecyclerState(2)
    }


    override fun onResume() {
        super.onResume()

        updateSwitchState()

        val titleText = view?.findViewById<BaseTextViewBold>(R.id.toolbarTitle)
        // Title fallback order is the LiveData title, then the CATEGORY_TITLE argument, then the
        // highlights string. It is reapplied on every resume, so it replaces any title set in
        // showProducts.
        val categoryTitle = viewModel().categoryTitleLiveData.value
            ?: arguments?.getString("CATEGORY_TITLE")
            ?: resolveStringResource(this, R.string.highlights)

        titleText!!.text = categoryTitle

        pendingItemIndex?.let {
            adapter?.notifyItemChanged(it)
        }

        // Runs last, after the title and item refresh, and restores the position saved in onPause.
        handleRecyclerState(1)
    }


}
