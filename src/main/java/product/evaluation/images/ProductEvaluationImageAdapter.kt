/*
 * Shows evaluation image items in a RecyclerView using three layouts: placeholder, image only, and
 * image with an add button. getItemViewType maps each model subtype to a number,
 * onCreateViewHolder inflates the matching binding for that number, and onBindViewHolder casts the
 * holder back and binds the item. All three methods must agree on the number used for each
 * subtype. List updates are diffed by a DiffCallback built from two ComparatorDispatcher
 * instances.
 */
package product.evaluation.images

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel
import app.di3.ComparatorDispatcher
import databinding.ItemImageOnlyBinding
import databinding.ItemImageWithAddBinding
import databinding.ItemPlaceHolderBinding
import app.diff2.DiffCallback
import app.checkout.sync.ProductEvaluationFragment
import app.locale.LocalizedStrings

class ProductEvaluationImageAdapter(val stringResolver: LocalizedStrings,
                                    val callbacks: ProductEvaluationFragment) :
    ListAdapter<ProductEvaluationImageUiModel, RecyclerView.ViewHolder>(
        DiffCallback(ComparatorDispatcher(14), ComparatorDispatcher(15))
    ) {




    // View types: 1 = placeholder, 2 = image only, 3 = add button
    override fun getItemViewType(position: Int): Int {
        // This when is used as an expression without an else branch, so any new subtype of the
        // model must get a number here before the code compiles.
        return when (getItem(position)) {
            is ProductEvaluationImageUiModel.Placeholder -> {
                1
            }

            is ProductEvaluationImageUiModel.ImageOnly -> {
                2
            }

            is ProductEvaluationImageUiModel.ImageWithAddButton -> {
                3
            }
        }
    }





    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe casts leave a holder unbound rather than throwing ClassCastException if the
        // view type numbers here and in getItemViewType ever disagree.
        when (val item = getItem(position)) {
            is ProductEvaluationImageUiModel.Placeholder -> {
                (holder as? PlaceholderViewHolder)?.bindPlaceholder(
                    item
                )
            }

            is ProductEvaluationImageUiModel.ImageOnly -> {
                (holder as? ImageOnlyViewHolder)?.bindImageOnly(
                    item
                )
            }

            is ProductEvaluationImageUiModel.ImageWithAddButton -> {
                (holder as? AddImageViewHolder)?.bindAddButton(
                    item
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type outside 1 to 3 throws IllegalArgumentException, so every number returned
        // by getItemViewType needs a branch here.
        return when (viewType) {

            2 -> {
                // Each holder receives this adapter as its first argument. The binding is inflated
                // with attachToParent set to false because RecyclerView attaches the view itself.
                ImageOnlyViewHolder(
                    this,binding = ItemImageOnlyBinding.inflate(inflater, parent, false),
                )
            }


            3 -> {
                AddImageViewHolder(
                    this,binding = ItemImageWithAddBinding.inflate(inflater, parent, false),
                )
            }


            1 -> {
                PlaceholderViewHolder(
                    this,binding = ItemPlaceHolderBinding.inflate(inflater, parent, false),
                )
            }


            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }



}
