package app.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.navigation.fragment.findNavController
import app.codec.DefaultMediaCallbacks
import app.creditcard.webview.BaseBottomSheetFragment
import app.favorite.FavoriteManager
import app.image6.loadImage
import app.session4.FavoriteOptionStore
import com.belrator.android.R
import com.lcw.feature.databinding.FragmentAddToCartBottomSheetBinding
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.navigation.AppNavigator
import com.lcw.navigation.ScreenDestination
import kotlinx.serialization.json.Json

/**
 * The sheet shown once a product went into the basket: its picture, brand, colour, size and
 * prices from the arguments that [newAddToBasketSheet] sets, the basket and continue-shopping
 * buttons, and the slider of other products. [pendingListener], set by the screen that shows the
 * sheet, runs when the basket button is tapped.
 */
class AddToCartBottomSheetFragment : BaseBottomSheetFragment() {

    /** What the screen that showed the sheet does when the basket button is tapped. */
    @JvmField
    var pendingListener: (() -> Any?)? = null

    /** The slider's favourite marks: the options the app keeps as favourites. */
    val adapterDelegate = SliderFavorites()

    private var binding: FragmentAddToCartBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_to_cart_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapterDelegate.manager = FavoriteManager(FavoriteOptionStore(requireContext().applicationContext, Json))
        val args = arguments ?: Bundle()
        val model = BundleCompat.getParcelable(args, "ADD_TO_CART_MODEL", AddToBasketUiModel::class.java)
            ?: AddToBasketUiModel()
        // The price the product page showed last wins over the model's own.
        val price = args.getString("LAST_PRICE")?.takeIf { it.isNotEmpty() } ?: model.price
        val binding = AddToCartBottomSheetBinder.bind(view).also { this@AddToCartBottomSheetFragment.binding = it }
        with(binding) {
            ivProduct.loadImage(model.imageUrl)
            tvItemBasketBrand.text = model.brand
            tvColor.text = model.color
            tvSize.text = model.size
            tvPrice.text = price
            tvFirstPrice.text = model.firstPrice
            tvFirstPrice.visibility = if (model.isFirstPriceVisible) View.VISIBLE else View.GONE
            ivClose.setOnClickListener { dismiss() }
            btnContinueShopping.setOnClickListener { dismiss() }
            btnGoToBasket.setOnClickListener {
                pendingListener?.invoke()
                dismiss()
            }
        }
    }

    /** A slider product's favourite mark was tapped: it is marked or unmarked, and its row redrawn. */
    fun onProductAdded(product: ProductBoxUiModel, position: Int) {
        val isFavorite = adapterDelegate.toggle(product.optionId)
        binding?.zentaRoComponent?.refreshItem(position, isFavorite)
    }

    /** A slider product was tapped: its page opens. */
    fun onSliderProductClick(product: ProductBoxUiModel) = openProduct(product)

    /** A slider product's basket icon was tapped: its page opens, where a size is chosen. */
    fun onSliderProductBasketClick(product: ProductBoxUiModel) = openProduct(product)

    private fun openProduct(product: ProductBoxUiModel) {
        AppNavigator().navigate(findNavController(), ScreenDestination.ProductDetail(product.modelId, product.optionId))
        dismiss()
    }

    /** Lets go of the sheet's views (and so of the slider's adapter). */
    fun releaseAdapter() {
        binding = null
    }

    override fun onDestroyView() {
        releaseAdapter()
        super.onDestroyView()
    }

    /** The favourite marks of the slider's products, read from and kept in the app's favourites. */
    class SliderFavorites {
        internal var manager: FavoriteManager? = null

        fun isFavoriteProduct(optionId: Long): Boolean = manager?.isFavorite(optionId) ?: false

        internal fun toggle(optionId: Long): Boolean {
            val store = manager?.store ?: return false
            val kept = store.getFavoriteOptions()
            val isFavorite = optionId !in kept
            store.saveFavoriteOptions(if (isFavorite) kept + optionId else kept - optionId)
            return isFavorite
        }
    }

    companion object {
        /** The media callbacks object that the Java screens fetch before building the sheet. */
        @JvmField
        val companionHelper = DefaultMediaCallbacks(0)

        /** The sheet for [addToBasketUiModel], with the last shown price [ref] and the list it came from. */
        @JvmStatic
        fun newAddToBasketSheet(
            addToBasketUiModel: AddToBasketUiModel,
            ref: String? = null,
            customItemListName: String? = null,
            customItemListId: String? = null,
        ): AddToCartBottomSheetFragment =
            DefaultMediaCallbacks.newAddToBasketSheet(addToBasketUiModel, ref, customItemListName, customItemListId)
    }
}
