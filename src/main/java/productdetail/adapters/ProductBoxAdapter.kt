package productdetail.adapters

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder as g2_2
import androidx.recyclerview.widget.ListAdapter as p0_2
import app.diff2.DiffCallback
import app.image6.loadImage
import app.view.binding.CommentPhotoItemBinding
import app.view.binding.ProductDetailBinding
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import productbox.ProductBoxViewHolder
import productlist.ViewMode
import ui.util.setDebouncedClickListener

class ProductBoxAdapter(
    private val itemClick: (ProductBoxUiModel, Int) -> Unit,
    private val productDetailClick: (ProductBoxUiModel) -> Unit,
    private val favoriteClick: ((ProductBoxUiModel) -> Unit)? = null,
    // The favourite lookup of an option id (the product list hands ListingClickHandler kind 2 here),
    // which the holder's favourite icon reads.
    private val addToCartClick: (Long?) -> Boolean,
    private val shareClick: (ProductBoxUiModel) -> Unit,
    private val strings: Map<Int, String>
) : p0_2<ProductBoxUiModel, g2_2>(
    DiffCallback<ProductBoxUiModel>(
        // Liste farkı için DiffCallback kullanılıyor
        { old, new -> old.recommendId == new.recommendId },
        { old, new -> old == new }
    )
) {

    /** A long press on a product box, where the list offers one (the product list's quick look). */
    var longClick: ((ProductBoxUiModel) -> Unit)? = null

    /** Set by the product list's state renderer before it refreshes the list. */
    var viewMode: ViewMode = ViewMode.DOUBLE
    // Keyed by adapter position; when a new list is committed the positions are moved to follow
    // each item's recommendId.
    private val savedStates = mutableMapOf<Int, Parcelable?>()

    override fun onCurrentListChanged(
        previousList: List<ProductBoxUiModel>,
        currentList: List<ProductBoxUiModel>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        val moved = savedStates.mapNotNull { (pos, state) ->
            val old = previousList.getOrNull(pos) ?: return@mapNotNull null
            val newPos = currentList.indexOfFirst { it.recommendId == old.recommendId }
            if (newPos >= 0) newPos to state else null
        }.toMap()
        savedStates.clear()
        savedStates.putAll(moved)
    }

    // 1 is the gallery photo cell and 0 the product box; onCreateViewHolder must use the same
    // values.
    override fun getItemViewType(position: Int): Int =
        if (viewMode == ViewMode.GALLERY) 1 else 0

    /** The list's products, as the product list's state renderer hands them on (other rows are not products). */
    fun setItems(items: List<Any?>) = submitList(items.filterIsInstance<ProductBoxUiModel>())

    override fun onBindViewHolder(holder: g2_2, position: Int) {
        if (holder is ProductBoxViewHolder) {
            val item = getItem(position)
            holder.bind(item, savedStates[position])
        } else if (holder is ProductGalleryViewHolder) {
            val item = getItem(position)
            // With no images, an empty URL is passed to loadImage.
            val imageUrl = item.imageList.firstOrNull()?.smallImage ?: ""
            holder.binding.photoImage.loadImage(imageUrl)
            // Rebound on every bind so the click captures the item now at this position.
            holder.binding.rootLayout.setDebouncedClickListener { 
                holder.productDetailClick(item) 
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): g2_2 =
        if (viewType == 1) {
            val binding = CommentPhotoItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
            ProductGalleryViewHolder(binding, productDetailClick)
        } else {
            val binding = ProductDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
            ProductBoxViewHolder(
                binding = binding,
                onProductClick = itemClick,
                onShareClick = shareClick,
                onProductDetailClick = productDetailClick,
                onFavoriteClick = favoriteClick,
                onAddToCartClick = addToCartClick,
                strings = strings
            ).also { it.longClick = longClick }
        }

    override fun onViewRecycled(holder: g2_2) {
        super.onViewRecycled(holder)
        if (holder is ProductBoxViewHolder) {
            // The position is read at recycle time and must match the position used when binding.
            val position = holder.layoutPosition
            savedStates[position] = holder.saveState()
        }
    }

    override fun onBindViewHolder(
        holder: g2_2,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }

        if (holder is ProductBoxViewHolder) {
            // Only the last payload is used, and it must be a Boolean favourite flag or the cast
            // throws.
            val favorite = payloads.lastOrNull() as Boolean
            holder.updateFavoriteIcon(favorite)
        }
    }
}
