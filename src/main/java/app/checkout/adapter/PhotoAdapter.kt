/*
 * Shows comment photos plus a see-more tile in a RecyclerView, with view type 0 for a photo and 1
 * for the tile. For diffing, two photos are the same item when their image URLs match, any two
 * see-more tiles count as the same item, and contents compare with equals. Photo rows come from
 * their binding's inflate, while the tile's row is inflated directly and its three children looked
 * up by id. Binding loads each image and wires a debounced tap to the matching callback passed in
 * at construction.
 */
package app.checkout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.view.binding.BottomSheetBinding
import app.view.binding.CommentPhotoItemBinding
import app.diff2.DiffCallback
import app.image6.loadCircleImage
import com.google.android.material.card.MaterialCardView
import com.lcw.feature.product.domain.model.productDetail.model.AllPhotoSeeMoreUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import ui.util.setDebouncedClickListener

/**
 * Both callbacks live as long as the adapter and are only invoked from the tap listeners set in
 * onBindViewHolder.
 */
class PhotoAdapter(
    private val onImageClick:(AllPhotoSeeMoreUiModel.ImageUiModel)->Unit,
    private val onSeeMoreClick:()->Unit,
): ListAdapter<AllPhotoSeeMoreUiModel,RecyclerView.ViewHolder>(
    DiffCallback<AllPhotoSeeMoreUiModel>(
        { old, new ->
            (old is AllPhotoSeeMoreUiModel.ImageUiModel && new is AllPhotoSeeMoreUiModel.ImageUiModel && old.imageUrl == new.imageUrl) ||
                    (old is AllPhotoSeeMoreUiModel.SeeMoreUiModel && new is AllPhotoSeeMoreUiModel.SeeMoreUiModel)
        },
        { old, new ->
            old == new
        }
    )
) {

    /**
     * The all-comments screen's form: a tap on a photo, or on the see-more tile (which carries no
     * photo of its own), hands on the photo's URL.
     */
    constructor(onPhotoItemClick: (String) -> Unit) : this({ onPhotoItemClick(it.imageUrl) }, { onPhotoItemClick("") })

    /** Shows [items]: the photos and the see-more tile among them. */
    fun setList(items: List<Any?>) = submitList(items.filterIsInstance<AllPhotoSeeMoreUiModel>())

    /** Photo rows have no swiped-open state, so there is nothing to close. */
    fun closeAllItems() = Unit

    // The when needs no else branch, so these two types are the only kinds of item; the numbers
    // must agree with the viewType check in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)){
            is AllPhotoSeeMoreUiModel.ImageUiModel -> 0
            is AllPhotoSeeMoreUiModel.SeeMoreUiModel -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val item = getItem(position)){
            is AllPhotoSeeMoreUiModel.ImageUiModel -> {
                // A holder of the other kind is left untouched rather than cast, so a type
                // mismatch never throws here.
                if(holder is PhotoViewHolder){
                    holder.binding.photoImage.loadCircleImage(item.imageUrl)
                    // The listener captures this bind's item, so a recycled row reports the item
                    // it was last bound to.
                    holder.binding.photoImage.setDebouncedClickListener(600L) {
                        onImageClick(item)
                    }
                }
            }
            is AllPhotoSeeMoreUiModel.SeeMoreUiModel -> {
                if(holder is SeeMoreViewHolder){
                    (holder.binding.bottomSheet as LcwImageView).loadCircleImage(item.imageUrl)
                    (holder.binding.sheetContainer as LcwTextView).text = item.seeMore
                    (holder.binding.stickyContainer as MaterialCardView).setDebouncedClickListener(600L) {
                        onSeeMoreClick()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only type 1 builds the see-more layout; any other value, 0 included, builds a photo row.
        if(viewType == 1){
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_photo_see_more, parent, false)
            // The layout's root must be an LcwConstraintLayout; any other root type throws
            // ClassCastException here.
            val layout = view as LcwConstraintLayout
            // Id of the child view that is reported when it cannot be found
            var missingId = R.id.ivCommentPhoto
            // Children are looked up in a fixed order, and missingId moves on before each later
            // lookup, so the exception names the first child that is absent.
            val photo = ViewBindings.findChildViewById<LcwImageView>(view, R.id.ivCommentPhoto)
            if (photo != null) {
                missingId = R.id.tvSeeMore
                val seeMore = ViewBindings.findChildViewById<LcwTextView>(view, R.id.tvSeeMore)
                if (seeMore != null) {
                    missingId = R.id.vBlur
                    val blur = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.vBlur)
                    if (blur != null) {
                        val binding = BottomSheetBinding(layout, photo, seeMore, blur, 20)
                        return SeeMoreViewHolder(binding)
                    }
                }
            }
            // Reached only when a lookup returned null: with the photo and text found but vBlur
            // absent, the message names vBlur.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val binding = CommentPhotoItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return PhotoViewHolder(binding)
    }
}
