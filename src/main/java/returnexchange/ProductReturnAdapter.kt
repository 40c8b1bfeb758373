/*
 * Shows PropertiesReturnUiModel items as rows of a RecyclerView list. onCreateViewHolder inflates
 * the row layout, looks up the description, title and divider views in that order, and wraps them
 * in a MergedViewBinding held by a ProductReturnViewHolder. onBindViewHolder then fills in both
 * texts and shows or hides the divider. ListAdapter uses the DiffUtil callback it is given to work
 * out item changes when a new list is submitted.
 */
package returnexchange

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import bindings.MergedViewBinding
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesReturnUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import textunit.LayoutInflaterUtils
import views.ViewLookup as ViewBindingUtils

class ProductReturnAdapter(diffUtil: DiffUtil.ItemCallback<PropertiesReturnUiModel>) :
    ListAdapter<PropertiesReturnUiModel, RecyclerView.ViewHolder>(diffUtil) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts are unchecked, so only holders created by onCreateViewHolder may reach this
        // method.
        val vh = holder as ProductReturnViewHolder
        val item = getItem(position) as PropertiesReturnUiModel
        // The divider check compares the holder's current adapter position with the adapter's item
        // count. For example, with 3 items only position 2 hides its divider.
        vh.binding.run {
            (titleView as LcwTextView).text = item!!.title
            (descriptionView as LcwTextView).text = item.description
            // The divider is hidden below the last item.
            (dividerView as LcwView).visibility =
                if (vh.adapter.itemCount - 1 == vh.bindingAdapterPosition) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.item_product_return_exchange, parent, false)
        // missingId is set just before each lookup, so the exception names the first required
        // child that is absent.
        var missingId = R.id.tvDescription
        val tvDescription = ViewBindingUtils.findChildViewById(R.id.tvDescription, view) as LcwTextView?
        if (tvDescription != null) {
            missingId = R.id.tvTitle
            val tvTitle = ViewBindingUtils.findChildViewById(R.id.tvTitle, view) as LcwTextView?
            if (tvTitle != null) {
                missingId = R.id.view
                val divider = ViewBindingUtils.findChildViewById(R.id.view, view) as LcwView?
                if (divider != null) {
                    val layout = view as LcwConstraintLayout
                    val binding = MergedViewBinding(layout, tvDescription, tvTitle, divider, 26)
                    return ProductReturnViewHolder(this@ProductReturnAdapter, binding)
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }
}
