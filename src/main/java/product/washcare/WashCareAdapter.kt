/*
 * Shows a list of care instructions, each row pairing an image loaded from its URL with its title,
 * inflated from item_wash_clothes. ListAdapter diffs each submitted list on a background thread
 * using the given callback, which is plain equality by default.
 */
package product.washcare

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.view.binding.ProductImageTextBinding
import com.lcw.feature.product.domain.model.productDetail.model.OptionCareInstructionsUiModel
import com.belrator.android.R
import app.image6.loadImage

class WashCareAdapter(
    diffCallback: DiffUtil.ItemCallback<OptionCareInstructionsUiModel>,
) : ListAdapter<OptionCareInstructionsUiModel, WashCareViewHolder>(diffCallback) {

    /** The product description's form: rows compare by their content. */
    constructor() : this(object : DiffUtil.ItemCallback<OptionCareInstructionsUiModel>() {
        // Using equality for identity too means an edited row counts as a different item, so
        // DiffUtil removes and reinserts it rather than updating it in place.
        override fun areItemsTheSame(oldItem: OptionCareInstructionsUiModel, newItem: OptionCareInstructionsUiModel) = oldItem == newItem
        override fun areContentsTheSame(oldItem: OptionCareInstructionsUiModel, newItem: OptionCareInstructionsUiModel) = oldItem == newItem
    })

    override fun onBindViewHolder(
        holder: WashCareViewHolder,
        position: Int,
    ) {
        with(
            holder,
        ) {
            val washCare =
                getItem(position)!!

            binding.text.text =
                washCare.title
            binding.image.loadImage(
                url = washCare.imageUrl,
            )
        }
    }

    /**
     * viewType is ignored because every row uses the same layout. attachToRoot is false because
     * the RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) =
        WashCareViewHolder(
            binding = ProductImageTextBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_wash_clothes, parent, false),
            ),
        )
}
