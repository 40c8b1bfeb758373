package productbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.diff2.DiffCallback
import app.view.binding.ProductDetailBinding
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel

/**
 * Items match by optionId and compare contents with equals; the callbacks, layoutType and strings
 * are handed to every holder created.
 */
class ProductBoxAdapter(
    private val primaryClick: ((ProductBoxUiModel, Int) -> Unit)?,
    private val productDetailClick: (ProductBoxUiModel) -> Unit,
    private val secondaryClick: ((ProductBoxUiModel) -> Unit)?,
    private val tertiaryClick: ((ProductBoxUiModel) -> Unit)?,
    private val isFavorite: (Long?) -> Boolean,
    private val layoutType: Int,
    private val strings: Map<Int, String>
) : ListAdapter<ProductBoxUiModel, ProductBoxViewHolder>(
    DiffCallback(
        { oldItem, newItem ->
            oldItem is ProductBoxUiModel &&
                    newItem is ProductBoxUiModel &&
                    oldItem.optionId == newItem.optionId
        },
        { oldItem, newItem ->
            oldItem is ProductBoxUiModel &&
                    newItem is ProductBoxUiModel &&
                    oldItem == newItem
        }
    )
) {

    /**
     * The form the Java callers build (the shop-the-look page's ProductLambda kind 1): the favourite
     * check before the last click, and the strings before the layout type (its parameters are
     * named apart, so the named calls above still pick the primary form).
     */
    constructor(
        onPrimaryClick: ((ProductBoxUiModel, Int) -> Unit)?,
        onProductDetailClick: (ProductBoxUiModel) -> Unit,
        onSecondaryClick: ((ProductBoxUiModel) -> Unit)?,
        isFavoriteOption: (Long?) -> Boolean,
        onTertiaryClick: ((ProductBoxUiModel) -> Unit)?,
        adapterStrings: Map<Int, String>,
        boxLayoutType: Int,
    ) : this(onPrimaryClick, onProductDetailClick, onSecondaryClick, onTertiaryClick, isFavoriteOption, boxLayoutType, adapterStrings)

    /** The list's products, as the product list's state renderer hands them on (other rows are not products). */
    fun setItems(items: List<Any?>) = submitList(items.filterIsInstance<ProductBoxUiModel>())

    override fun onBindViewHolder(holder: ProductBoxViewHolder, position: Int) {
        val item = getItem(position)
        // No scroll state is passed, so the image pager starts at its default position.
        holder.bind(item,null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductBoxViewHolder =
        ProductDetailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        ).let {
            ProductBoxViewHolder(
                binding = it,
                primaryClick = primaryClick,
                secondaryClick = tertiaryClick,
                productDetailClick = productDetailClick,
                tertiaryClick = secondaryClick,
                isFavorite = isFavorite,
                layoutType = layoutType,
                strings = strings
            )
        }

    // Without payloads the holder is fully bound; with any, only the favorite icon is updated.
    override fun onBindViewHolder(
        holder: ProductBoxViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) { // full bind when there is no payload
            val item = getItem(position)
            holder.bind(item,null)
        } else { // partial bind with the favorite state payload
            // The first payload must be a Boolean, since this cast throws for anything else.
            val isFavorite = payloads.firstOrNull() as Boolean
            holder.updateFavoriteIcon(isFavorite)
        }
    }
}
