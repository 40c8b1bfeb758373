/*
 * Shows one product's detail screen: a photo pager, colour and size lists, model measurements,
 * descriptions and properties, and a bottom panel whose height is animated by buttons and vertical
 * flings. onActivityCreated reads modelId, optionId and previousScreen from the arguments, asks
 * ProductDetailViewModel for the product, and then observes its LiveData streams to fill each part
 * of the screen. The shared fields productModel, selectedOption and selectedSize feed both the
 * views and the analytics calls to Firebase, Adjust, EvamTracker and FilterTracker.
 * isPanelCollapsed, sizePromptShown and isFullHeight choose where each panel animation starts.
 * onAttach must run before trackProductDetailView can send anything, and onActivityCreated must
 * create gestureDetector before onTouch receives events.
 */
package com.belrator.android.ui.productdetail

import adapters.PhotoPagerAdapter
import adapters.ProductAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import clickutil.preventDoubleClick
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.belrator.android.LcwApplication
import com.belrator.android.R
import com.belrator.android.base.view.textview.BaseTextViewBold
import com.belrator.android.base.view.textview.BaseTextViewRegular
import com.belrator.android.model.commententity.CommentSummaryRequest
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.model.evam.events.productdetailview.ProductDetailViewDataModel
import com.belrator.android.network.model.product.FilterItem
import com.belrator.android.network.model.product.Product
import com.belrator.android.network.model.productDetail.Option
import com.belrator.android.network.model.productDetail.OptionDescription
import com.belrator.android.network.model.productDetail.ProductModel
import com.belrator.android.network.model.productDetail.Size
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.productlist.ProductListFragment
import com.belrator.android.ui.search.camerasearch.SearchWithCameraActivity
import com.belrator.android.views.ColorFilterItem
import common.TypeHelper
import databinding.ProductDetailFragmentBinding
import detail.BaseDataBindingFragment
import detail.SelectionState
import dialog.ProductOptionDialog
import evam.EvamTracker
import filter.SizeAdapter
import filter.SizeHeightAdapter
import findbody.FindBodyMeasurementFragment
import findbody.FindBodySizeFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nostock.NoStockBearer
import nostock.NoStockFragment
import photo.IFullScreenModeable
import productgrid.ProductGridFragment
import resources.ResourceStringResolver
import textutil.TextUtils2
import util.AnalyticsHelper
import util.ConfigHelper
import util.EnvironmentHelper
import util.FilterTracker
import util.ProductBundleMapper
import viewutil.SafeClickListener
import viewutil.ViewUtils
import visibility.ViewVisibility
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Acts as its own click, touch and gesture listener; the product detail layout sends its touches
 * here, and they are passed to a GestureDetector whose only active callback is onFling.
 */
class ProductDetailFragment : BaseDataBindingFragment<ProductDetailViewModel, ProductDetailFragmentBinding>(),
    View.OnClickListener, View.OnTouchListener,
    GestureDetector.OnGestureListener,
    IFullScreenModeable {

    companion object {
        /**
         * Photo pager page that setupPhotoPager scrolls back to after every picture update.
         */
        const val defaultIndex = 0
    }

    override val layoutId: Int = R.layout.product_detail_fragment

    override val viewModelClass: Class<ProductDetailViewModel> = ProductDetailViewModel::class.java

    /**
     * When true, the next fling on a collapsed panel starts the animation from the full display
     * height, and the flag is cleared.
     */
    var isFullHeight = false
    lateinit var gestureDetector: GestureDetector
    var firstSize: Size? = null
    var selectedSize: Size? = null
    /**
     * Set by the add-to-basket event and read by expandTimer, which restores the normal basket
     * button only while it is true.
     */
    var isAddEnabled = false
    var pendingAddToBasket = true
    var productModel: ProductModel? = null
    lateinit var productList: List<Product>
    var productAdapter: ProductAdapter? = null
    var secondaryAdapter: ProductAdapter? = null
    var selectedProduct: Product? = null
    var colorFilterAdapter: SizeAdapter? = null
    var sizeFilterAdapter: SizeHeightAdapter? = null
    var previousScreen: String? = null
    var selectedOption: Option? = null
    var isLoaded = false
    /**
     * Set to true each time the choose-size prompt is shown on the basket button.
     */
    var chooseSizeShown = false
    var isRefreshed = false
    var isExpanded = true
    var modelId: Int? = null
    var comingFromBasket: Boolean? = false
    var optionId: Int? = null
    /**
     * True while the panel sits at its quarter-height position; togglePanel and onFling use it to
     * pick the direction of the next animation.
     */
    var isPanelCollapsed = true
    var hasScrolled = false
    /**
     * Set when the choose-size prompt raises the panel to half height, so the next open animation
     * starts from height / 2 instead of height / 4; the open animations clear it again.
     */
    var sizePromptShown = false
    var pageTitle: String = ""

    /**
     * onAttach replaces this with the attached context and onDetach clears it;
     * trackProductDetailView sends nothing while it is null.
     */
    var attachedContext: Context? = this.context
    var mannequinState = SelectionState()
    /**
     * The same list instance is passed to the SizeAdapter, so the sizes observer clears and
     * refills it in place and then only has to notify the adapter.
     */
    var allSizes = ArrayList<Size>()
    /**
     * Shared in the same way with the SizeHeightAdapter; updateSizes refills it in place.
     */
    var displayedSizes = ArrayList<Size>()

    // Hides the basket banner after three seconds and restores the basket button
    val expandTimer: CountDownTimer = object : CountDownTimer(3000L, 1000L) {
        // Runs once after the three-second countdown; ticks are ignored. The context check skips
        // the work when the fragment is no longer attached.
        override fun onFinish() {
            if (context != null) {
                cancel()
                // Slides the basket layout from 0 to -160 dp on the Y axis over 500 ms, moving it
                // up out of its resting place.
                val animator = ValueAnimator.ofInt(TextUtils2.dpToPx(0), TextUtils2.dpToPx(-160))
                animator.addUpdateListener {
                    binding.addToBasketLayout.translationY = (it.animatedValue as Int).toFloat()
                }
                animator.duration = 500L
                animator.start()
                // Only after an add-to-basket event has the button shown something else, so only
                // then is its normal text and colour put back and the flag reset.
                if (isAddEnabled) {
                    isAddEnabled = false
                    val text = ResourceStringResolver.resolve(this@ProductDetailFragment, R.string.addToBasket)
                    updateBasketButton(
                        TextUtils2.toButtonText(text, requireActivity()),
                        R.color.white,
                        R.color.lcwAquaBlue
                    )
                    binding.addToBasketButton.isClickable = true
                }
            }
        }

        override fun onTick(millisUntilFinished: Long) {}
    }

    /**
     * Looks up the product whose optionId matches (null when none does) and opens the option
     * dialog; the dialog's callback refreshes the whole adapter.
     */
    fun showProductOptionDialog(position: Int, optionId: Int, adapter: ProductAdapter, products: List<Product>) {
        val product = products.firstOrNull { it.optionId == optionId }
        val dialog = ProductOptionDialog(position, optionId, product) {
            adapter.notifyDataSetChanged()
        }
        dialog.show(parentFragmentManager, dialog.tag)
    }

    /**
     * Reads the display height in pixels to size the panel. For a 2400 px display, opening
     * animates 600 → 1600 (or 1200 → 1600 after a size prompt) and closing animates 1600 → 600.
     * height / 3 * 2 uses integer division first, so 1000 gives 666, not 667.
     */
    fun togglePanel() {
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        val height = size.y

        if (isPanelCollapsed) {
            if (sizePromptShown) {
                sizePromptShown = false
                animatePanel(height / 2, height / 3 * 2, true, 0f, 180f)
            } else {
                animatePanel(height / 4, height / 3 * 2, true, 0f, 180f)
            }
            isPanelCollapsed = false
            binding.panelShadow.visibility = View.VISIBLE
            // Opening the panel is the point where the one-time body-size and no-stock spotlights
            // may appear.
            checkBodySizeSpotlight()
        } else {
            animatePanel(height / 3 * 2, height / 4, true, 180f, 0f)
            isPanelCollapsed = true
            binding.panelShadow.visibility = View.GONE
        }
    }

    /**
     * optionId.toString() yields the text "null" when no option id was read from the arguments.
     */
    fun trackSizeChange(oldSize: Size?, newSize: Size?) {
        ProductBundleMapper.logSizeSelection(
            requireContext(),
            arguments?.getSerializable("CATEGORY_TREE"),
            productModel,
            optionId.toString(),
            selectedOption?.isExhausted,
            arguments?.getString("title"),
            oldSize,
            newSize)
    }

    /**
     * The button takes the given text and colours only while the IS_BASKET preference is true,
     * which is also its default. Otherwise the arguments are ignored and the button is greyed with
     * the closed-store text.
     */
    fun updateBasketButton(text: String, textColor: Int, backgroundRes: Int){
        val context = context
        if(context != null && context.getSharedPreferences("", 0).getBoolean("IS_BASKET", true)){
            binding.addToBasketLayout.visibility = View.VISIBLE
            binding.addToBasketButton.text = text
            binding.addToBasketButton.setTextColor(
                ContextCompat.getColor(requireContext(),
                    textColor))
            binding.addToBasketButton.setBackgroundResource(
                backgroundRes)
        }
        else{
            binding.addToBasketButton.setBackgroundResource(R.color.lcw_6b778d)
            binding.addToBasketButton.text = ResourceStringResolver.resolve(this, R.string.closedStore)
        }
    }

    /**
     * Receives picture URLs and their matching hit codes from the pictures observer.
     */
    fun setupPhotoPager(
        pictures: List<String>,
        pictureHitCodes: List<String>
    ) {
        val activity = activity as? HomeActivity
        activity?.hideProgress()

        // The adapter and the page callback are created only on the first call. Later calls swap
        // the lists on the existing adapter, so the callback is registered only once.
        if (binding.photoViewPager.adapter == null) {
            binding.photoViewPager.adapter = PhotoPagerAdapter(
                pictures,
                pictureHitCodes,
                false,
                object : IFullScreenModeable {
                    // Opens the zoom screen with the full picture list and the current page, and
                    // logs a zoom event with the model code off the main thread.
                    override fun openFullScreen(view: View?, pictures: List<String>?) {
                        val bundle = Bundle()
                        // The cast assumes the list handed over is an ArrayList.
                        bundle.putStringArrayList("photo.list", pictures as ArrayList<String>?)
                        bundle.putInt("photo.position", binding.photoViewPager.currentItem)
                        GlobalScope.launch {
                            context?.let {
                                FirebaseAnalytics.getInstance(it).logEvent(
                                    "product_image_zoom",
                                    Bundle().apply { putString("product_sku", productModel?.modelCode) })
                            }
                        }
                        val intent = Intent(requireContext(), PhotoViewActivity::class.java)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        getActivity()?.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                    }
                })
            binding.photoViewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                // The first onPageSelected call only sets this flag, so that call is not logged;
                // each later page change logs a swipe event.
                private var isInit = false

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if(isInit){
                        GlobalScope.launch {
                            context?.let {
                                FirebaseAnalytics.getInstance(it).logEvent(
                                    "product_image_swipe",
                                    Bundle().apply { putString("product_sku", productModel?.modelCode) })
                            }
                        }
                    }
                    else{
                        isInit = true
                    }
                }
            })
            binding.photoIndicator.setViewPager(binding.photoViewPager)
        } else {
            (binding.photoViewPager.adapter as? PhotoPagerAdapter)?.apply {
                this.pictures = pictures
                this.pictureHitCodes = pictureHitCodes
            }
            // Redraws every page after the lists are replaced on the existing adapter.
            binding.photoViewPager.adapter?.notifyDataSetChanged()
        }
        binding.photoViewPager.setCurrentItem(defaultIndex, true)
        // ViewPager2 rejects an offscreen limit below 1 other than its default constant, so the
        // limit is set only when there are pictures. It keeps every page loaded; with 5 pictures
        // the limit is 5.
        if(!pictures.isEmpty()){
            binding.photoViewPager.offscreenPageLimit = pictures.size
        }
    }

    /**
     * Answers the full-screen request by growing the panel from 310 to 550 px without rotating the
     * arrow.
     */
    override fun openFullScreen(view: View?, pictures: List<String>?) {
        animatePanel(310, 550, false, 0f, 180f)
    }

    /**
     * Shows the find-body spotlight once for a product with body size data: the flag is saved
     * first, the spotlight appears after 750 ms and hides after 10 s.
     */
    fun checkBodySizeSpotlight() {
        val context: Context = this@ProductDetailFragment.requireContext()
        val sharedPref: SharedPreferences = context.getSharedPreferences("", 0)
        val bodySizeSpotlightShowed = sharedPref.getBoolean("FIND_BODY_SPOTLIGH_STATUE", false)
        if (!bodySizeSpotlightShowed && productModel?.isBodySizeExist == true) {
            this@ProductDetailFragment.requireContext()
                .getSharedPreferences("", 0)
                .edit()
                .putBoolean("FIND_BODY_SPOTLIGH_STATUE", true)
                .apply()

            Handler(
                Looper.getMainLooper()
            ).postDelayed({
                binding.findBodySpotlight.visibility = View.VISIBLE
            }, 750L)

            Handler(
                Looper.getMainLooper()
            ).postDelayed({
                binding.findBodySpotlight.visibility = View.GONE
            }, 10000L)
        }

        // Runs whether or not the body spotlight was shown.
        checkNoStockSpotlight()
    }

    /**
     * Uses the same 750 ms delay as the body spotlight, but hides after 4 s. Here the
     * already-shown flag is written only when the delayed show runs.
     */
    fun checkNoStockSpotlight() {
        if (shouldShowNoStockSpotlight()) {
            if (!requireContext().getSharedPreferences(
                    "",
                    0
                ).getBoolean("NO_STOCK_SPOTLIGH_ALREADY_SHOWED", false)) {
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    context?.getSharedPreferences("", 0)?.edit()
                        ?.putBoolean("NO_STOCK_SPOTLIGH_ALREADY_SHOWED", true)?.apply()
                    binding.noStockSpotlight.visibility = View.VISIBLE
                }, 750L)
                Handler(
                    Looper.getMainLooper()
                ).postDelayed({
                    binding.noStockSpotlight.visibility = View.GONE
                }, 4000L)
            }
        }
    }

    /**
     * Builds a text such as "Fabric : Cotton, Fit : Slim" with each key in bold, appending into
     * the caller's builder.
     */
    fun appendProperties(
        dataList: Map<String, String>,
        boldSb: SpannableStringBuilder
    ) {
        // Only entries with a value are appended, so only they advance the separator index
        var idx = 0
        for (key in dataList.keys) {
            val spannableStr = SpannableString(key)
            spannableStr.setSpan(StyleSpan(Typeface.BOLD), 0, key.length, 0)
            if (dataList[key] != null) {
                boldSb.append(spannableStr)
                boldSb.append(" : ")
                boldSb.append(dataList[key])
                if (idx != dataList.size - 1)
                    boldSb.append(", ")
                idx++
            }
        }
    }

    /**
     * Hides the find-body spotlight; onExploreBodyClick calls it as the body screens are opened.
     */
    fun hideView(view: View) {
        binding.findBodySpotlight.visibility = View.GONE
    }

    /**
     * The bottom navigation hidden in onActivityCreated is shown again before going back from
     * HomeActivity. isNavigatedFromDetail tells that activity where the back navigation came from.
     */
    fun goBack() {
        val activity = activity
        if (activity is HomeActivity) {
            ViewVisibility.show(activity.getBottomNavigationView())
            activity.isNavigatedFromDetail = true
            activity.onBackPressed()
        } else if (activity is SearchWithCameraActivity) {
            activity.onBackPressed()
        } else
            getActivity()?.finish()
    }

    /**
     * Turns the basket button red with the choose-size text. It also sets sizePromptShown, so the
     * next panel opening starts from half height.
     */
    fun showChooseSizeMessage(){
        updateBasketButton(ResourceStringResolver.resolve(this, R.string.chooseSize), R.color.white, R.color.lcwLightRed)
        chooseSizeShown = true
        sizePromptShown = true
        binding.panelShadow.visibility = View.VISIBLE
    }

    /**
     * Builds the ProductDetailView event for EvamTracker with a UTC timestamp in ISO-8601 form
     * with milliseconds. If formatting throws, it falls back to Date.toString().
     */
    fun trackProductDetailView(productModel: ProductModel?, selectedOption: Option?, isDeeplink: Boolean = false) {
        val input = ProductDetailViewDataModel()
        input.eventName = "ProductDetailView"
        input.currency = "TL"

        val eventTime: String = try {
            SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Calendar.getInstance().time)
        } catch (e: Exception) {
            Calendar.getInstance().time.toString()
        }
        input.eventTime = eventTime
        // The context saved in onAttach is used. It is cleared in onDetach, and the event is
        // skipped then.
        val currentContext = attachedContext ?: return
        input.customerId = ConfigHelper.getCustomerId(currentContext).toString()
        input.environmentId = EnvironmentHelper.getEnvironmentId(currentContext)
        input.environmentType = "android"
        input.culture = "tr-TR"
        input.firstPrice = productModel?.price?.installmentPrice
        input.optionId = selectedOption?.optionId

        // Product id and stock come from the selected size, otherwise from the first loaded size.
        // With no sizes loaded, both stay unset.
        allSizes?.let {
            if (it.isNotEmpty()) {
                input.productId = selectedSize?.productId ?: it.getOrNull(0)?.productId
                input.stock = selectedSize?.stock ?: it.getOrNull(0)?.stock
            }
        }
        input.price = productModel?.price?.firstPrice
        EvamTracker.sendEvent(currentContext, input, isDeeplink)
    }

    /**
     * The Firebase and wishlist mapping calls run in a background coroutine, while FilterTracker
     * is called right away on the calling thread.
     */
    fun feedAddToFavorite() {
        GlobalScope.launch {
            ProductBundleMapper.logAddToWishlist(
                requireContext(),
                null,
                productModel)
            ProductBundleMapper.logAddToWishlistWithCategory(
                requireContext(),
                arguments?.getSerializable("CATEGORY_TREE"),
                productModel,
                null,
                "Product detail",
                optionId.toString(),
                selectedOption?.isExhausted,
                arguments?.getString("title"))
            AnalyticsHelper.trackAddToFavorite(context, productModel, null)
        }
        FilterTracker.addToFavorite(
            productModel,
            optionId.toString(),
            arguments?.getString("title"),
            null,
            selectedOption?.isExhausted,
            arguments?.getSerializable("CATEGORY_TREE")
        )
    }

    /**
     * Fires three independent coroutines, so their order is not fixed. The first and third read
     * the fragment's productModel field, while the parameter is only used for the pictures check.
     */
    fun feedFirebase_Insider_Evam(productModel: ProductModel) {
        GlobalScope.launch {
            val currentContext = requireContext()
            val model = this@ProductDetailFragment.productModel
            FirebaseAnalytics.getInstance(currentContext).apply {

                Bundle().apply {
                    putString(FirebaseAnalytics.Param.CURRENCY, "TRY")
                    // Value and item bundle are added only when a model is loaded. Without one,
                    // the VIEW_ITEM event carries only the currency.
                    if (model != null) {
                        putDouble(
                            FirebaseAnalytics.Param.VALUE,
                            ProductBundleMapper.getPriceValue(price = model.price)
                        )
                        putParcelableArray(
                            FirebaseAnalytics.Param.ITEMS,
                            arrayOf(
                                ProductBundleMapper.toItemBundle(
                                    model,
                                    null,
                                )
                            )
                        )
                    }
                }.also {
                    logEvent(FirebaseAnalytics.Event.VIEW_ITEM, it)
                    Log.d("FIREBASE_LOG", "${FirebaseAnalytics.Event.VIEW_ITEM}\t$it")
                }
            }
            AnalyticsHelper.trackProductView(this@ProductDetailFragment.context, this@ProductDetailFragment.productModel)
        }
        GlobalScope.launch {
            // The product view goes to FilterTracker only when the given model has at least one
            // picture.
            if (!productModel.pictures.isNullOrEmpty()) {
                FilterTracker.productView(
                    this@ProductDetailFragment.productModel,
                    optionId.toString(),
                    arguments?.getString("title"),
                    selectedOption?.name,
                    selectedOption?.isExhausted,
                    arguments?.getSerializable("CATEGORY_TREE")
                )
            }
        }
        GlobalScope.launch {
            // The deeplink flag depends on whether previousScreen contains "deeplink"; EvamTracker
            // receives it as the isDeeplink argument.
            if(arguments?.getString("previousScreen")?.contains("deeplink") == true)
                trackProductDetailView(this@ProductDetailFragment.productModel, selectedOption, true)
            else
                trackProductDetailView(this@ProductDetailFragment.productModel, selectedOption)
        }
    }

    /**
     * Logs a remove_from_wishlist event to Firebase and, only for the default country, sends an
     * Adjust event carrying the model code as product_id.
     */
    fun feedRemoveFromFavorite(){
        GlobalScope.launch {
            val currentContext = requireContext()
            FirebaseAnalytics.getInstance(currentContext).apply {
                Bundle().apply { putString(FirebaseAnalytics.Param.CURRENCY, "TRY") }.also {
                    logEvent("remove_from_wishlist", it)
                    Log.d("FIREBASE_LOG", "remove_from_wishlist\t$it")
                }
            }
            val context = this@ProductDetailFragment.context
            val value = productModel?.modelCode
            var isDefaultCountry = false
            if (context != null) {
                // A missing, empty or "null" country id counts as "1", and only "1" is treated as
                // the default country.
                var country: String? = context.getSharedPreferences("", 0).getString("DEFAULT_COUNTRY_ID", "1")
                if (country == "null" || country.isNullOrEmpty()) country = "1"
                isDefaultCountry = country == "1"
            }

            if (isDefaultCountry && context != null) {
                val event = AdjustEvent("ADJUST_EVENT_TOKEN")
                AnalyticsHelper.addCommonParameters(context, event)
                event.addCallbackParameter("product_id", value)
                event.addPartnerParameter("product_id", value)
                Adjust.trackEvent(event)
            }
        }
        FilterTracker.removeFromFavorite(
            productModel,
            optionId.toString(),
            arguments?.getString("title"),
            selectedOption?.name,
            selectedOption?.isExhausted,
            arguments?.getSerializable("CATEGORY_TREE")
        )
    }

    /**
     * True when at least one option has isActiveSeason == true. A null model or null option list
     * counts as zero, which gives false.
     */
    fun hasActiveSeasonOption(productModel: ProductModel?) =
        (productModel?.options?.count { it.isActiveSeason == true } ?: 0) > 0


    /**
     * deltaY is start y minus end y, so a positive value means the finger moved up. Only vertical
     * travel of 100 to 1000 px is handled; for example, 1500 → 1200 gives 300, which opens a
     * collapsed panel.
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {

        val deltaX = e1!!.x - e2.x
        val deltaY = e1.y - e2.y
        abs(deltaX)

        val windowManager =
            requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        val height = size.y

        // Flings outside this range change nothing, but the event is still reported as consumed.
        if (abs(deltaY).toDouble() in 100.0..1000.0) {
            if (deltaY > 0) {
                // An upward fling on an open panel does nothing.
                if (isPanelCollapsed) {
                    val endVal: Int

                    // The start height follows the panel's current state: full height if
                    // isFullHeight, half height after a size prompt, otherwise a quarter. The end
                    // is always two thirds of the display.
                    if (isFullHeight){
                        endVal = height/1
                        isFullHeight = false
                        sizePromptShown = false
                        hasScrolled = false
                    }
                    else if (sizePromptShown) {
                        endVal = height / 2
                        sizePromptShown = false
                        hasScrolled = false
                    }
                    else{
                        endVal = height / 4
                    }
                    animatePanel(
                        endVal,
                        height / 3 * 2,
                        true,
                        0f,
                        180f
                    )
                    binding.panelShadow.visibility = View.VISIBLE
                    isPanelCollapsed = false
                    isExpanded = false
                    checkBodySizeSpotlight()
                }
            } else if (!isPanelCollapsed) {
                animatePanel(
                    height / 3 * 2,
                    height / 4,
                    true,
                    180f,
                    0f
                )
                binding.panelShadow.visibility = View.GONE
                isPanelCollapsed = true
            } else {
                val endVal: Int
                val isSpotlight: Boolean

                if (isFullHeight){
                    endVal = height/1
                    isFullHeight = false
                    sizePromptShown = false
                    hasScrolled = false
                    isSpotlight = false
                }
                else if (!sizePromptShown) {
                    endVal = height / 4
                    isSpotlight = true
                }
                else{
                    endVal = height / 2
                    sizePromptShown = false
                    hasScrolled = false
                    isSpotlight = false
                }
                animatePanel(
                    endVal, height / 4,
                    isSpotlight,
                    0f, 180f
                )
                binding.panelShadow.visibility = View.GONE
                isPanelCollapsed = true
                isExpanded = true
            }
        }
        return true
    }

    /**
     * The remaining gesture callbacks consume nothing; only flings drive the panel.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // EvamTracker is initialised here, before the product detail observer can send
        // ProductDetailView events.
        EvamTracker.initialize(requireContext())

        val activity = activity as? HomeActivity

        activity?.let {
            ViewVisibility.hide(it.getBottomNavigationView())
        }

        /**cargo time**/
        val countryId = requireContext().getSharedPreferences("", 0).getString("DEFAULT_COUNTRY_ID", "1").let {
            if (
                it == "null" ||
                it.isNullOrEmpty()
            ) "1"
            else it
        }
        // Outside the default country, the cargo time group is hidden and its guideline moved to 0
        // so the freed space collapses.
        if (countryId != "1") {
            view?.findViewById<Guideline>(R.id.clGuideLine)?.setGuidelinePercent(0.0f)
            view?.findViewById<Group>(R.id.groupCargoTime)?.visibility = View.GONE
        }

        if (!LcwApplication.isFeatureActive("MASTERPASS"))
            view?.findViewById<LinearLayout>(R.id.llMasterPass)?.visibility =
                View.GONE

        FirebaseAnalytics.getInstance(requireContext()).apply {
            Bundle().apply {
                putString(
                    FirebaseAnalytics.Param.SCREEN_NAME,
                    "ProductDetailFragment"
                )
            }.also { properties ->
                logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, properties)
                Log.d("FIREBASE_LOG", "${FirebaseAnalytics.Event.SCREEN_VIEW}\t$properties")
            }
        }

        // Bundle.getInt and getBoolean return 0 and false for missing keys. So modelId and
        // optionId are null only when the fragment has no arguments, and the load below runs
        // whenever arguments exist.
        comingFromBasket = arguments?.getBoolean("coming.from.basket")
        modelId = arguments?.getInt("modelId")
        optionId = arguments?.getInt("optionId")
        previousScreen = arguments?.getString("previousScreen")
        arguments?.getString("FIREBASE_PREV_SCREEN","")

        val intentOptionId = optionId
        val intentModelId = modelId

        if (intentModelId != null && intentOptionId != null) {
            // Deeplink entries start the load inside viewModelScope; other entries call
            // getProductDetail directly.
            if(previousScreen?.contains("deeplink") == true)
                viewModel.viewModelScope.launch {
                    viewModel.getProductDetail(intentModelId, intentOptionId)
                }
            else
                viewModel.getProductDetail(intentModelId,
                    intentOptionId)
        }

        val installmentOptionsText = SpannableString(ResourceStringResolver.resolve(this, R.string.installmentOptions))
        installmentOptionsText.setSpan(UnderlineSpan(), 0, installmentOptionsText.length, 0)

        // This listener only reacts when no size is selected, by showing the choose-size prompt.
        binding.addToBasketButton.setOnClickListener(SafeClickListener(1000L){
            if (selectedSize == null) showChooseSizeMessage()
        })
        binding.favoriteButton.setOnClickListener(SafeClickListener(1000L){
            feedAddToFavorite()
        })

        binding.openPanelButton.setOnClickListener(SafeClickListener(1000L){
            togglePanel()
        })
        binding.closePanelButton.setOnClickListener(SafeClickListener(1000L){
            togglePanel()
        })
        view?.findViewById<ConstraintLayout>(R.id.productDetailLayout)?.setOnTouchListener(this)
        binding.backButton.setOnClickListener(SafeClickListener(1000L){
            productAdapter?.notifyDataSetChanged()
            goBack()
        })
        // Matches updateBasketButton: the basket area is visible while IS_BASKET is true (its
        // default). Otherwise it is made non-clickable and greyed.
        val basketContext = context
        if(basketContext != null && basketContext.getSharedPreferences("", 0).getBoolean("IS_BASKET", true))
            binding.addToBasketLayout.visibility = View.VISIBLE
        else{
            binding.addToBasketLayout.isClickable = false
            binding.addToBasketButton.setBackgroundResource(R.color.lcw_6b778d)
        }
        if(!LcwApplication.isFeatureActive("FAVORITEACTIVE")){
            binding.favoriteLayout.visibility = View.GONE
        }
        /**healthy touch**/
        val gson = Gson()
        // The shared config JSON is parsed with Gson only when a type is available and the stored
        // text is neither empty nor "null". Otherwise no config is used.
        val sharedConfig = requireContext().getSharedPreferences("", 0).getString("SharedConfig", "").let {
            if (
                it == "null" ||
                it.isNullOrEmpty()
            ) ""
            else it
        }
        val type = TypeHelper.getConfigEntityType()
        var getConfigEntity =
            if (type != null && sharedConfig.isNotEmpty()) gson.fromJson<GetConfigEntity>(
                sharedConfig,
                type
            ) else null
        // True only when the config explicitly sets healthyTouch to false, and in that case the
        // healthy touch row is hidden. A missing config or setting leaves the row visible.
        val showHealthyTouch: Boolean = getConfigEntity?.let {
            it.pageSettings?.productPage?.healthyTouch == false
        } == true
        if(showHealthyTouch){
            view?.findViewById<LinearLayout>(R.id.llHealthyTouch)?.visibility = View.GONE
        }
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        val height = size.y

        // Taller displays get a slightly smaller photo area: a 2880 px display gives 640 px (2880
        // / 4.5), while a 2400 px display gives 600 px (2400 / 4).
        if (height > 2700) {
            binding.photoContainer.layoutParams = (binding.photoContainer.layoutParams as ConstraintLayout.LayoutParams).also {
                it.height = (height / 4.5).roundToInt()
            }
        } else {
            binding.photoContainer.layoutParams = (binding.photoContainer.layoutParams as ConstraintLayout.LayoutParams).also {
                it.height = height / 4
            }
        }
        isPanelCollapsed = true
        binding.exploreBodyButton.setOnClickListener(SafeClickListener(1000L){
            onExploreBodyClick(it)
        })
        // Each loaded product replaces productModel, and the view analytics run for every non-null
        // result.
        viewModel.productDetail.observe(viewLifecycleOwner) { model ->
            productModel = model
            if (model != null) feedFirebase_Insider_Evam(model)
        }
        viewModel.combineProducts.observe(viewLifecycleOwner) {
            productAdapter?.notifyDataSetChanged()
        }
        viewModel.similarProducts.observe(viewLifecycleOwner) {
            secondaryAdapter?.notifyDataSetChanged()
        }

        productAdapter?.notifyDataSetChanged()

        // Mannequin texts are rebuilt from selectedOption whenever the option list changes.
        viewModel.options.observe(viewLifecycleOwner) {
            updateMannequinInfo()
            updateChildMannequinInfo()
        }
        viewModel.sizes.observe(viewLifecycleOwner) { sizes ->
            allSizes.clear()
            allSizes.addAll(sizes)
            colorFilterAdapter?.notifyDataSetChanged()
        }
        viewModel.descriptions.observe(viewLifecycleOwner) {
            updateDescriptions(it)
        }
        viewModel.properties.observe(viewLifecycleOwner) {
            updateProperties(it, hashMapOf())
        }
        viewModel.pictures.observe(viewLifecycleOwner) {
            setupPhotoPager(it.first, it.second)
        }
        viewModel.sizeHeights.observe(viewLifecycleOwner) {
            updateSizes(it)
        }
        // Each add-to-basket event marks the button as changed and restarts the three-second timer
        // that hides the banner.
        viewModel.addToBasketEvent.observe(viewLifecycleOwner) {
            isAddEnabled = true
            expandTimer.start()
        }
        viewModel.noStockBearer.observe(viewLifecycleOwner) {
            openNoStockFragment(it)
        }
        viewModel.chooseSizeEvent.observe(viewLifecycleOwner) {
            showChooseSizeMessage()
        }

        val sizeRecycler: RecyclerView = binding.sizeRecycler
        // Adapters are created only once per fragment instance and reattached to the new
        // RecyclerViews. Both write the tapped size into selectedSize.
        if (colorFilterAdapter == null) {
            colorFilterAdapter = SizeAdapter(
                allSizes,
                productModel?.isBrandStockActive,
                hasActiveSeasonOption(productModel),
                { size -> selectedSize = size },
                1)
        }
        sizeRecycler.adapter = colorFilterAdapter

        val sizeHeightRecycler: RecyclerView = binding.sizeHeightRecycler
        if (sizeFilterAdapter == null) {
            sizeFilterAdapter = SizeHeightAdapter(
                this.displayedSizes,
                productModel?.isBrandStockActive,
                hasActiveSeasonOption(productModel),
                { size -> selectedSize = size })
        }
        sizeHeightRecycler.adapter = sizeFilterAdapter

        // Must exist before onTouch runs, because the lateinit field is read on every touch of the
        // detail layout.
        gestureDetector = GestureDetector(requireContext(), this)

    }

    /**
     * When the activity started with this request code returns RESULT_OK, the comment summary for
     * the selected option is reloaded from the first page with 10 items.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 1882 && resultCode == Activity.RESULT_OK){
            selectedOption?.let { option ->
                viewModel.getCommentSummary(
                    arrayListOf(option.optionId),
                    ConfigHelper.getCustomerId(requireContext()).toString(),
                    isRefresh = true,
                    request = CommentSummaryRequest(0, 10))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    /**
     * Only colour items are handled. Tapping an unselected colour switches selectedOption,
     * refreshes mannequin info, reloads the product for that option and collapses the panel;
     * tapping the selected one does nothing.
     */
    override fun onClick(view: View?) {
        val height = requireContext().run {
            val size = Point()
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)
            size.y
        }

        when (view) {
            is ColorFilterItem -> {

                if (!view.isSelected) {

                    // The colour item's tag is expected to hold its Option. The reload below uses
                    // it with non-null assertions, as it does modelId.
                    selectedOption = view.tag as? Option

                    GlobalScope.launch {
                        AnalyticsHelper.trackProductView(context, productModel)
                    }
                    GlobalScope.launch {
                        trackProductDetailView(productModel, selectedOption)
                    }

                    updateMannequinInfo()
                    updateChildMannequinInfo()

                    viewModel.getProductDetail(
                        modelId!!,
                        selectedOption!!.optionId
                    )


                    animatePanel(
                        height / 3 * 2,
                        height / 4, true, 180f, 0f
                    )
                    isPanelCollapsed = true
                    binding.panelShadow.visibility = View.GONE

                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        attachedContext = null
    }

    /**
     * Cancelling the timer keeps onFinish from touching the binding while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        expandTimer.cancel()

        val activity = activity as? HomeActivity
        activity?.let {
            // Records whether the screen now on top is a product grid or list, for use after
            // leaving the detail.
            HomeActivity.isReturningToList = it.getCurrentFragment() is ProductGridFragment || it.getCurrentFragment() is ProductListFragment
        }
    }

    /**
     * Every touch is first delivered as a click and then fed to the gesture detector. Returning
     * true consumes all events, so the layout itself gets no further touch handling.
     */
    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        view?.performClick()
        gestureDetector.onTouchEvent(event)
        return true
    }

    /**
     * With alignment 1, the bubble uses the top-left arrow and its left margin is set to the
     * anchor's screen x minus 28 dp. Any other value uses the top-right arrow and shifts the
     * bubble left of the anchor by its measured width plus 6 dp.
     */
    fun positionBubble(
        originalView: View?,
        bubbleView: View,
        mArrowAlignment: Int
    ) {
        val params =
            bubbleView.layoutParams as ViewGroup.MarginLayoutParams
        if (mArrowAlignment == 1) {
            bubbleView.setBackgroundResource(R.drawable.ic_bubble_top_left)
            val viewLocation = IntArray(2)
            // With a null anchor the location array stays at zero, so the margin becomes -28 dp.
            originalView?.getLocationOnScreen(viewLocation)
            val anchorViewEndLocation = viewLocation[0]
            params.leftMargin = anchorViewEndLocation - TextUtils2.dpToPx(28)
            bubbleView.layoutParams = params
        } else {
            bubbleView.setBackgroundResource(R.drawable.ic_bubble_top_right)
            val anchorViewLocation = ViewUtils.getScreenLocation(originalView)
            bubbleView.measure(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            bubbleView.animate().translationXBy(bubbleView.x)
                .translationXBy(
                    anchorViewLocation.first.toFloat() - bubbleView.measuredWidth - TextUtils2.dpToPx(6)
                )
                .setDuration(0)
        }
    }

    /**
     * All three must hold: brand stock not active, fewer than two no-stock spotlights counted
     * app-wide, and at least one active-season option.
     */
    fun shouldShowNoStockSpotlight(): Boolean {
        return (productModel?.isBrandStockActive != true
                && LcwApplication.noStockSpotlightCount < 2
                && hasActiveSeasonOption(productModel))
    }

    /**
     * The explore event is logged before any check, so it is sent even when no body screen can
     * open. Measurement images take priority; without them, the size screen opens when there are
     * body size images or a first product picture.
     */
    fun onExploreBodyClick(v: View) {
        val model = productModel
        val modelCode = model?.modelCode

        context?.let {
            FirebaseAnalytics.getInstance(it).apply {
                Bundle().apply { putString("product_sku", modelCode) }.also { properties ->
                    logEvent("explore_the_body", properties)
                    Log.d("FIREBASE_LOG", "explore_the_body\t$properties")
                }
            }
        }

        v.preventDoubleClick(1000L)
        hideView(v)

        if(!productModel?.findBodySizeResult?.bodySizeMeasurementImages.isNullOrEmpty()){
            val bodySize = FindBodyMeasurementFragment()
            bodySize.arguments = Bundle().apply {
                putSerializable("PRODUCT_MODEL_FOR_FIND_BODY", productModel)
            }
            openFragment(bodySize, true)
            (activity as? HomeActivity)?.isNavigatedFromDetail = true

        }
        else if(
            productModel?.findBodySizeResult?.bodySizeImages.isNullOrEmpty()
            && productModel?.pictures?.getOrNull(0)?.extraMediumImage.isNullOrEmpty()
        ){
            return
        }
        else{
            val bodySize = FindBodySizeFragment()
            bodySize.arguments = Bundle().apply {
                putSerializable("PRODUCT_MODEL_FOR_FIND_BODY", productModel)
            }
            openFragment(bodySize, true)
            (activity as? HomeActivity)?.isNavigatedFromDetail = true
        }
    }

    /**
     * Opens the no-stock screen with the bearer from the view model and marks the navigation as
     * coming from detail.
     */
    fun openNoStockFragment(openTypesByPage: NoStockBearer) {
        val noStockFragment = NoStockFragment()
        noStockFragment.arguments = Bundle().apply {
            putSerializable("NO_STOCK_FRAGMENT_BEARER", openTypesByPage)
        }
        openFragment(noStockFragment, true)
        val homeActivity = activity as? HomeActivity
        homeActivity?.isNavigatedFromDetail = true

    }

    /**
     * Builds "<length label>: 120 cm / <weight label>: 25 kg" from the selected option's child
     * mannequin data, skipping any part whose value is null. With no child data the section is
     * hidden.
     */
    fun updateChildMannequinInfo() {
        if (selectedOption?.optionChildMannequinInfo != null) {
            selectedOption?.optionChildMannequinInfo?.apply {
                val mannequinInfoSb = SpannableStringBuilder()

                if (this.height != null) {
                    mannequinInfoSb.append(ResourceStringResolver.resolve(this@ProductDetailFragment, R.string.length) + ":")
                    mannequinInfoSb.append(" ${this.height} ${this.unit} / ")
                }

                if (this.weight != null) {
                    mannequinInfoSb.append(ResourceStringResolver.resolve(this@ProductDetailFragment, R.string.weight) + ":")
                    mannequinInfoSb.append(" ${this.weight} ${this.weightUnit}")
                }

                view?.findViewById<BaseTextViewRegular>(R.id.childMannequinInfoText)?.text =
                    mannequinInfoSb
                view?.findViewById<ConstraintLayout>(R.id.childMannequinInformationLayout)?.visibility =
                    View.VISIBLE
            }
        } else {
            view?.findViewById<ConstraintLayout>(R.id.childMannequinInformationLayout)?.visibility =
                View.GONE
        }
    }

    /**
     * The incoming sizes replace displayedSizes. Without a selectedSize argument, every size is
     * unselected first; this changes the Size objects themselves, which are shared with the
     * incoming list.
     */
    fun updateSizes(sizes: List<Size>) {
        displayedSizes.clear()
        displayedSizes.addAll(sizes)

        val selectedSize = (arguments?.getSerializable("selectedSize") as FilterItem?)
        if (selectedSize == null) {
            for (x in 0 until sizes.size) {
                displayedSizes[x].isSelected = false
            }
        }

        sizeFilterAdapter?.notifyDataSetChanged()

        // With no size heights, the size height title and its list are hidden.
        if (sizes.isEmpty()) {
            view?.findViewById<BaseTextViewBold>(R.id.sizeHeightText)?.visibility = View.GONE

            view?.findViewById<RecyclerView?>(R.id.recyclerProductSizeHeight)?.visibility = View.GONE
        }
    }

    /**
     * Joins each non-null measurement as "<label>:90 / ". A shoe size of 0.0 is treated as
     * missing.
     */
    fun updateMannequinInfo() {
        if (selectedOption?.optionMannequinInfo != null) {
            selectedOption?.optionMannequinInfo?.apply {
                val mannequinInfoSb = SpannableStringBuilder()

                if(this.chest != null){
                    mannequinInfoSb.append(ResourceStringResolver.resolve(this@ProductDetailFragment, R.string.chest) + ":")
                    mannequinInfoSb.append("${this.chest} / ")
                }

                if(this.waist != null){
                    mannequinInfoSb.append(ResourceStringResolver.resolve(this@ProductDetailFragment, R.string.waist) + ":")
                    mannequinInfoSb.append("${this.waist} / ")
                }

                if(this.hip != null){
                    mannequinInfoSb.append(ResourceStringResolver.resolve(this@ProductDetailFragment, R.string.hip) + ":")
                    mannequinInfoSb.append("${this.hip} / ")
                }

                if(this.length != null){
                    mannequinInfoSb.append(ResourceStringResolver.resolve(this@ProductDetailFragment, R.string.length) + ":")
                    mannequinInfoSb.append("${this.length} / ")
                }

                if(this.shoeSize != null && this.shoeSize != 0.0 ){
                    mannequinInfoSb.append(ResourceStringResolver.resolve(this@ProductDetailFragment, R.string.footSize) + ":")
                    mannequinInfoSb.append("${this.shoeSize}")
                }


                // A legacy size text goes on a new line with its <b> and </b> tags removed, and
                // the text between them is made bold.
                val legacySizeValue = this.legacySizeValue
                if(legacySizeValue != null){
                    mannequinInfoSb.append("\n")
                    mannequinInfoSb.toString()
                    val boldStart = Regex("<b>")
                    val boldEnd = Regex("</b>")

                    // Positions of the bold markers in the raw value, used to bold the text between them
                    val startMatch = boldStart.find(legacySizeValue)?.range?.first
                    val endMatch = boldEnd.find(legacySizeValue)?.range?.last

                    val cleanedValue = legacySizeValue.replace("<b>", "").replace("</b>", "")

                    val startIndex = mannequinInfoSb.toString().length

                    mannequinInfoSb.append(cleanedValue)

                    // Example: raw "<b>abc</b>" gives startMatch 0 and endMatch 9; after the 7 tag
                    // characters are removed, the span runs from startIndex to startIndex + 3,
                    // covering "abc". If a span range is invalid, the exception is caught and the
                    // text stays plain.
                    try {
                        mannequinInfoSb.setSpan(
                            StyleSpan(Typeface.BOLD),
                            if (startMatch == null) 0 else startMatch + startIndex,
                            if (endMatch == null) 0 else endMatch + startIndex - 6,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    } catch (e: IndexOutOfBoundsException) {

                    }

                    boldEnd.replace(mannequinInfoSb, "")
                }

                view?.findViewById<BaseTextViewRegular>(R.id.mannequinInfoText)?.text = mannequinInfoSb
                view?.findViewById<ConstraintLayout>(R.id.mannequinInformationLayout)?.visibility = View.VISIBLE
            }
        } else {
            view?.findViewById<ConstraintLayout>(R.id.mannequinInformationLayout)?.visibility = View.GONE
        }
    }

    /**
     * Each description goes through the dashAndWord format, with inner line breaks turned into
     * "\n-" so continuation lines are dashed too. A null list leaves the text empty.
     */
    fun updateDescriptions(optionDescriptionList: List<OptionDescription>?) {
        var descSb: String = ""

        if (optionDescriptionList != null)
            for (desc in optionDescriptionList) {
                descSb += ResourceStringResolver.resolve(
                    this@ProductDetailFragment,
                    R.string.dashAndWord_android,
                    desc.description?.replace("\n", "\n-")
                ) + "\n"
            }

        binding.descriptionText.text = descSb
    }

    /**
     * The second map is appended after ", " only when the first is not empty. With an empty first
     * map, the text is cleared.
     */
    fun updateProperties(hashMap: Map<String, String>, listHashMap: Map<String, String>) {
        val spannableStringBuilder = SpannableStringBuilder()

        if (hashMap.isNotEmpty()) {
            appendProperties(hashMap, boldSb = spannableStringBuilder)

            if (listHashMap.isNotEmpty()) {
                spannableStringBuilder.append(", ")
                appendProperties(listHashMap, boldSb = spannableStringBuilder)
            }
        }

        view?.findViewById<BaseTextViewRegular>(R.id.productPropertiesText)?.text =
            spannableStringBuilder
    }

    /**
     * Animates the height of productDetailFrameLayout from from to to over 500 ms. When isCollapse
     * is true, the scrollImage arrow also rotates from firstTarget to secondTarget. If the layout
     * is not found, nothing happens, including the rotation.
     */
    fun animatePanel(
        from: Int,
        to: Int,
        isCollapse: Boolean,
        firstTarget: Float,
        secondTarget: Float
    ) {
        val layout = view
            ?.findViewById<FrameLayout>(R.id.productDetailFrameLayout)

        if (layout == null)
            return

        val animator = ValueAnimator.ofInt(from, to)
        animator.addUpdateListener { valueAnimator ->
            val params = layout.layoutParams
            params.height = valueAnimator.animatedValue as Int
            layout.layoutParams = params
        }
        animator.duration = 500
        animator.start()

        if (isCollapse) {
            val image = view?.findViewById<View>(R.id.scrollImage)
            val rotate = ObjectAnimator.ofFloat(
                image,
                View.ROTATION,
                firstTarget, secondTarget
            )
            rotate.duration = 500
            rotate.start()
        }
    }

    /**
     * Raises the panel from a quarter to half of the given height and shows the choose-size
     * prompt. The prompt's sizePromptShown flag makes the next open start from half height.
     */
    fun expandPanel(height: Int) {
        animatePanel(height/4, height/2, false, 0f, 180f)
        showChooseSizeMessage()
        hasScrolled = true
    }
}
