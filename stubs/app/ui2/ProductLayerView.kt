// Stand-in for the stories SDK's product sheet of a story (outside code, not served): a plain
// FrameLayout over the story with the product's buy-now button, quantity and loading indicator; it
// keeps the callbacks the reels group view sets and hands a click on to them (nothing is bought).
package app.ui2

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.resources.ConfiguredStringProvider
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRProductVariant
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ProductLayerView(
    context: Context,
    val wishlistItems: List<STRProductItem?>,
    val config: STRConfig,
    val onProductsRequested: () -> Unit,
    /** The app's product layer (app.peltedor.model.ProductLayerItem) the sheet shows. */
    val layer: Any?,
    val localizationManager: ConfiguredStringProvider,
) : FrameLayout(context) {
    lateinit var onBottomSheetDrag: () -> Unit
    var onProductSelected: (STRProductItem?) -> Unit = {}
    /** Takes the product, the quantity and what to run when the purchase succeeds or fails. */
    fun interface BuyNowHandler {
        fun handle(product: STRProductItem, quantity: Int, onSuccess: (Any?) -> Unit, onFailure: (Any?) -> Unit)
    }
    var onBuyNowClick: BuyNowHandler = BuyNowHandler { _, _, _, _ -> }
    var onBuyNowSuccess: () -> Unit = {}
    /** Takes the app's group, story and layer (StoryGroupItem, PeltedorItem, StoryLayerItem) and the product. */
    var onWishlistUpdate: ((Any?, Any?, Any?, STRProductItem?) -> Unit)? = null
    /** What the sheet was closed by: 2 after a purchase. */
    var dismissReason = 0
    var behavior: BottomSheetBehavior<View>? = null
    /** The product picked in the sheet: the first one it was given until another is picked. */
    var product: STRProductItem? = wishlistItems.firstOrNull()
    var state = 0
        private set

    /** The product of the variant picked last (the first product until a variant is picked). */
    val selectedProduct: STRProductItem?
        get() = product

    /** Which of the sheet's pages shows (set by its dismiss icon). */
    var shownLayer = 0
        private set

    val selectionView = SelectionButton(context)
    val actionButton = SelectionButton(context).apply { text = "Buy now" }
    private val quantityCounter = QuantityCounter()
    private val loadingView = ProgressBar(context).apply { visibility = View.GONE }
    /** Shown for a moment after the cart answers. */
    private val progressView = ProgressIndicator(context)
    /** The cart's answer. */
    private val messageView = TextView(context)

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(selectionView)
            addView(actionButton)
            addView(loadingView)
            addView(progressView)
            addView(messageView)
        })
        actionButton.setOnClickListener {
            actionButton.setState(ButtonState.Loading)
            product?.let { onBuyNowClick.handle(it, quantityCounter.quantity, {}, {}) }
        }
        visibility = View.GONE
    }

    fun show() {
        visibility = View.VISIBLE
        updateState(1)
    }

    /** Records the sheet's state (1 shown, 2 done). */
    fun updateState(state: Int) {
        this.state = state
    }

    fun dismissSheet() {
        visibility = View.GONE
        (parent as? android.view.ViewGroup)?.removeView(this)
    }

    /** The sheet is closed without a purchase. */
    fun resume() {
        onProductsRequested()
    }

    fun getBuyNowButton(): SelectionButton = actionButton

    /** Picks the product that has [variant] (the current one if none has it). */
    fun updateSelectedVariant(variant: STRProductVariant?) {
        product = wishlistItems.firstOrNull { it != null && variant != null && variant in it.variants } ?: product
    }

    fun setLayer(layer: Int) {
        shownLayer = layer
    }

    fun getQuantityCounter(): QuantityCounter = quantityCounter

    fun getLoadingView(): View = loadingView

    fun hideLoader(action: () -> Unit) = action()

    /** A button that keeps its selection and its state. */
    class SelectionButton(context: Context) : Button(context) {
        var buttonState: ButtonState = ButtonState.Default
            private set

        fun setSelectionState(selected: Boolean) {
            isSelected = selected
        }

        fun setState(state: ButtonState) {
            buttonState = state
            isEnabled = state != ButtonState.Loading
        }

        var state: ButtonState
            @JvmName("getStateValue") get() = buttonState
            @JvmName("setStateValue") set(value) = setState(value)
    }

    /** A progress indicator shown for a given number of milliseconds. */
    class ProgressIndicator(context: Context) : ProgressBar(context) {
        init {
            visibility = View.GONE
        }

        fun showFor(millis: Int) {
            visibility = View.VISIBLE
            postDelayed({ visibility = View.GONE }, millis.toLong())
        }
    }

    /** How many of the product are bought. */
    class QuantityCounter {
        var quantity = 1
    }

    companion object {
        @JvmStatic
        fun loadingView(view: ProductLayerView): View = view.loadingView

        @JvmStatic
        fun loaderView(view: ProductLayerView): View = view.loadingView

        @JvmStatic
        fun selectionView(view: ProductLayerView): SelectionButton = view.selectionView

        @JvmStatic
        fun progressView(view: ProductLayerView): ProgressIndicator = view.progressView

        @JvmStatic
        fun stateView(view: ProductLayerView): SelectionButton = view.actionButton

        @JvmStatic
        fun textView(view: ProductLayerView): TextView = view.messageView

        /** Shows the loader the way [action] does it. */
        @JvmStatic
        fun showLoader(view: ProductLayerView, action: () -> Unit) = action()
    }
}
