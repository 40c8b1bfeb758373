package app.quicklook.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.decoration.ButtonControlEnum
import app.diff2.DiffCallback
import app.quicklook.QuickLookViewModel
import app.quicklook.MainButtonClick
import app.sizeselector.adapter.SizeSelectorListener
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel
import com.lcw.feature.view.size.SizeComponentUiModel

/**
 * The cart quick look's size rows. A tap selects the size through the [SizeSelectorListener] and
 * then presses the view model's main button, so the size goes into the basket; sizes already in
 * the basket show as selected.
 */
class QuickLookAdapter : ListAdapter<SizeComponentUiModel, QuickLookAdapter.RowViewHolder>(
    DiffCallback<SizeComponentUiModel>({ a, b -> a.sizeId == b.sizeId }, { a, b -> a == b })
) {
    private var viewModel: QuickLookViewModel? = null
    private var sizeSelectorListener: SizeSelectorListener? = null
    private var basketSizes: Set<String> = emptySet()

    fun setListener(viewModel: QuickLookViewModel) {
        this.viewModel = viewModel
    }

    fun setListener(listener: SizeSelectorListener) {
        sizeSelectorListener = listener
    }

    fun setBasketProducts(products: List<AddToBasketUiModel>) {
        basketSizes = products.map { it.size }.toSet()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val size = getItem(position)
        val inStock = if (size.heights.isNotEmpty()) size.heights.any { it.stock > 0 } else size.stock > 0
        holder.text.text = size.value
        holder.text.isEnabled = inStock
        holder.text.isSelected = size.value in basketSizes
        holder.text.setOnClickListener {
            sizeSelectorListener?.onSizeSelected(
                size, holder.bindingAdapterPosition,
                if (inStock) ButtonControlEnum.ADD_TO_BASKET else ButtonControlEnum.OUT_OF_STOCK
            )
            viewModel?.onEvent(MainButtonClick)
        }
    }

    class RowViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
