/*
 * Lists supplier descriptions, each with a details group that is shown or hidden. Rows are diffed
 * by supplierName and then by full equality. onBindViewHolder reads expandedKeys to set the
 * group's visibility, the toggle's text and its arrow. This class never changes expandedKeys, so
 * code that does must rebind the row before the change shows.
 */
package productui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import app.diff2.DiffCallback
import com.lcw.feature.product.domain.model.product.SupplierDescriptionUiModel
import com.belrator.android.R
import com.belrator.android.databinding.ItemSublierInfoBinding

class SupplierInfoAdapter : ListAdapter<SupplierDescriptionUiModel, SupplierInfoViewHolder>(
    DiffCallback(ItemComparator(0), ItemComparator(1))
) {
    /**
     * Keys are supplier names, so two rows with the same name expand and collapse together; a name
     * added twice is stored once.
     */
    val expandedKeys = LinkedHashSet<String>()
    override fun onBindViewHolder(holder: SupplierInfoViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        val supplierName = item.supplierName
        val email = item.email
        val address = item.address
        val isExpanded = expandedKeys.contains(supplierName)
        val bulletPoint: TextView = binding.tvBulletPoint
        val tvEmail = binding.tvEmail
        val tvAddress = binding.tvAddress
        val tvToggle = binding.tvToggle
        bulletPoint.text = item.bulletPoint
        binding.tvTitle.text = item.title
        binding.tvSupplierName.text = item.supplierName
        binding.groupDetails.visibility = if (isExpanded) View.VISIBLE else View.GONE
        tvToggle.text = if (isExpanded) item.showLessText else item.showMoreText
        // The arrow sits in the end position, and 0 leaves the other sides without a drawable.
        tvToggle.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0,
            if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow, 0
        )
        // A blank value, such as one made only of spaces, hides its view, while the text is still
        // assigned.
        tvAddress.visibility = if (address.isNotBlank()) View.VISIBLE else View.GONE
        tvAddress.text = address
        tvEmail.visibility = if (email.isNotBlank()) View.VISIBLE else View.GONE
        tvEmail.text = email
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupplierInfoViewHolder {
        return SupplierInfoViewHolder(
            this,
            ItemSublierInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
