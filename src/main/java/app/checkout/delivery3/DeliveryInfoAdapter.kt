/*
 * Fills one nested delivery list in one of two modes fixed at construction: mode 0 binds
 * delivery-date cards from DeliveryInfoUiModel items, and any other mode binds one image per
 * String item. The constructor's viewType picks the diff comparators and, in onCreateViewHolder
 * and onBindViewHolder, the layout and binding, so every row of one adapter instance has the same
 * layout. Each holder keeps a reference back to this adapter. Every debounced tap in either mode
 * calls the same no-argument listener, so the caller learns that a tap happened but not which item
 * was tapped.
 */
package app.checkout.delivery3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cardholder.ItemViewHolder
import app.di3.ComparatorDispatcher
import app.diff2.DiffCallback
import app.image6.loadImage
import app.image6.loadRoundedImage
import app.math.toPixels
import app.util8.fromHtml
import app.view.binding.AgreementBinding
import views.ViewLookup
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryInfoProductUiModel
import com.lcw.feature.checkout.domain.model.checkout.deliveryinfo.DeliveryInfoUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import productui.adapter.ItemComparator
import textunit.LayoutInflaterUtils
import ui.util.setDebouncedClickListener
import viewbinding.ImageItemBinding

/**
 * viewType 1 builds the DiffCallback from the ItemComparator pair and any other value from the
 * ComparatorDispatcher pair; the list is typed Any, so callers must submit items that match the
 * mode.
 */
class DeliveryInfoAdapter(
    val viewType :Int,
    val listener :() -> Unit
) : ListAdapter<Any, RecyclerView.ViewHolder>(
    if(viewType == 1) DiffCallback(ItemComparator(26), ItemComparator(27)) else DiffCallback(ComparatorDispatcher(4), ComparatorDispatcher(5))
) {

    /** The click listener, under the name ActionDispatcher kind 9 calls it by. */
    val onClick: () -> Unit get() = listener

    /**
     * Both the holder and the item are cast by mode, so a mode-0 adapter must hold only
     * DeliveryInfoUiModel items and other modes only Strings, or the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val view = holder as DeliveryInfoViewHolder
                val model = getItem(position) as DeliveryInfoUiModel
                val dateInfo = model.dateInfo
                val productList = model.productList
                view.binding.apply {
                    tvDeliveryDateTitle.text = model.title
                    flDeliveryProducts.contentDescription = model.contentDescription
                    tvSellerInfo.isVisible = model.isSellerInfoVisible
                    // Only a single-product card gets the 15-unit left inset, converted to pixels
                    // through the root view's context.
                    if (productList.size == 1) {
                        flDeliveryProducts.setPadding(15.toPixels(root.context), 0, 0, 0)
                    }
                    // isTinted chooses which of two text views shows dateInfo: the tinted one
                    // renders it as HTML, the plain one shows the raw text.
                    if (model.isTinted) {
                        tvDeliveryInfoTomorrow.isVisible = true
                        tvDeliveryInfoTomorrow.text = dateInfo.fromHtml()
                    } else {
                        tvDeliveryDateInfo.isVisible = true
                        tvDeliveryDateInfo.text = dateInfo
                    }
                    tvSellerInfo.text = model.sellerInfo.fromHtml()
                    // The first product is read unconditionally, so productList must hold at least
                    // one DeliveryInfoProductUiModel.
                    ivFirstImage.loadRoundedImage((productList[0] as DeliveryInfoProductUiModel).imageUrl)
                    if (productList.size > 1) {
                        ivSecondImage.isVisible = true
                        ivSecondImage.loadRoundedImage((productList[1] as DeliveryInfoProductUiModel).imageUrl)
                    }
                    // The counter appears only from three products up and shows the size minus
                    // one, e.g. three products give "+2".
                    if (productList.size > 2) {
                        tvMoreImage.isVisible = true
                        tvMoreImage.text = "+${productList.size - 1}"
                    }
                    // The tap goes through the holder's adapter reference to this adapter's
                    // listener, with a 600L debounce window.
                    clDeliveryInfo.setDebouncedClickListener(600L) {
                        view.adapter.listener.invoke()
                    }
                }
            }
            else -> {
                val view = holder as ItemViewHolder
                val item = getItem(position) as String
                view.binding.apply {
                    // The String item is handed straight to loadImage, and tapping the image calls
                    // the same listener as the card mode does.
                    ivDeliveryFirst.loadImage(item)
                    ivDeliveryFirst.setDebouncedClickListener(600L) {
                        view.adapter.listener.invoke()
                    }
                }
            }
        }
    }

    /**
     * The framework-supplied viewType parameter is ignored; this.viewType, the constructor value,
     * decides the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):  RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflaterUtils.inflate(parent, R.layout.item_delivery_info, parent, false)
                val layout = view as LcwConstraintLayout
                // missingId is moved to each ID just before that ID is looked up, so when a lookup
                // returns null the exception below names the first missing view.
                var missingId = R.id.flDeliveryProducts
                val flDeliveryProducts = ViewLookup.findChildViewById(R.id.flDeliveryProducts, view) as FrameLayout?
                if (flDeliveryProducts != null) {
                    missingId = R.id.ivFirstImage
                    val ivFirstImage = ViewLookup.findChildViewById(R.id.ivFirstImage, view) as LcwImageView?
                    if (ivFirstImage != null) {
                        missingId = R.id.ivSecondImage
                        val ivSecondImage = ViewLookup.findChildViewById(R.id.ivSecondImage, view) as LcwImageView?
                        if (ivSecondImage != null) {
                            missingId = R.id.tvDeliveryDateInfo
                            val tvDeliveryDateInfo = ViewLookup.findChildViewById(R.id.tvDeliveryDateInfo, view) as TextView?
                            if (tvDeliveryDateInfo != null) {
                                missingId = R.id.tvDeliveryDateTitle
                                val tvDeliveryDateTitle = ViewLookup.findChildViewById(R.id.tvDeliveryDateTitle, view) as TextView?
                                if (tvDeliveryDateTitle != null) {
                                    missingId = R.id.tvDeliveryInfoTomorrow
                                    val tvDeliveryInfoTomorrow = ViewLookup.findChildViewById(R.id.tvDeliveryInfoTomorrow, view) as LcwTextView?
                                    if (tvDeliveryInfoTomorrow != null) {
                                        missingId = R.id.tvMoreImage
                                        val tvMoreImage = ViewLookup.findChildViewById(R.id.tvMoreImage, view) as LcwTextView?
                                        if (tvMoreImage != null) {
                                            missingId = R.id.tvSellerInfo
                                            val tvSellerInfo = ViewLookup.findChildViewById(R.id.tvSellerInfo, view) as TextView?
                                            if (tvSellerInfo != null) {
                                                // The root layout fills both of the first two
                                                // binding slots, followed by the eight found views
                                                // in lookup order.
                                                val binding = AgreementBinding(
                                                    layout, layout, flDeliveryProducts, ivFirstImage, ivSecondImage,
                                                    tvDeliveryDateInfo, tvDeliveryDateTitle, tvDeliveryInfoTomorrow,
                                                    tvMoreImage, tvSellerInfo
                                                )
                                                return DeliveryInfoViewHolder(this, binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns missingId into
                // the resource name used in the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> {
                // Every mode other than 0 inflates the product image layout and wraps it in an
                // ItemViewHolder tied to this adapter.
                val binding: ImageItemBinding = ImageItemBinding.inflateProductImage(LayoutInflater.from(parent.context), parent)
                ItemViewHolder(this,binding)
            }
        }
    }

}
