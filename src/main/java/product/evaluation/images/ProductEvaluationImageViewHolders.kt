package product.evaluation.images

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.checkout.sync.OnAddPhotoClick
import app.image6.loadImage
import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel
import databinding.ItemImageOnlyBinding
import databinding.ItemImageWithAddBinding
import databinding.ItemPlaceHolderBinding

/** Shows a photo of the list: the picture taken, else the uploaded one's address. */
private fun ImageView.showPhoto(bitmap: android.graphics.Bitmap?, url: String) {
    if (bitmap != null) setImageBitmap(bitmap) else loadImage(url)
}

/** A photo of the evaluation's list. */
class ImageOnlyViewHolder(val adapter: ProductEvaluationImageAdapter, val binding: ItemImageOnlyBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindImageOnly(item: ProductEvaluationImageUiModel.ImageOnly) =
        binding.ivImage.showPhoto(item.imageBitmap, item.imageUrl)
}

/** The last photo of the list with the button that adds another (the camera, through the evaluation's view model). */
class AddImageViewHolder(val adapter: ProductEvaluationImageAdapter, val binding: ItemImageWithAddBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init { binding.ivAdd.setOnClickListener { adapter.callbacks.viewModel.onEvent(OnAddPhotoClick) } }
    fun bindAddButton(item: ProductEvaluationImageUiModel.ImageWithAddButton) =
        binding.ivImage.showPhoto(item.imageBitmap, item.imageUrl)
}

/** An empty slot of the list, shown until a photo fills it; a tap adds the first photo. */
class PlaceholderViewHolder(val adapter: ProductEvaluationImageAdapter, val binding: ItemPlaceHolderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init { binding.root.setOnClickListener { adapter.callbacks.viewModel.onEvent(OnAddPhotoClick) } }
    fun bindPlaceholder(item: ProductEvaluationImageUiModel.Placeholder) = Unit
}
