package app.checkout6

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout.paymentmethod.PaymentMethodCallback
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel

/**
 * The checkout screen's list of payment methods, one title a row; a tapped row is told to
 * [callback] as the chosen method, and the row of [selectedType] shows as selected.
 */
class ProviderFactory(private val callback: PaymentMethodCallback, private val selectedType: String = "") :
    ListAdapter<PaymentMethodUiModel, ProviderFactory.MethodViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodViewHolder =
        MethodViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: MethodViewHolder, position: Int) {
        val method = getItem(position)
        holder.title.text = method.title
        holder.title.isEnabled = method.isActive
        holder.title.isSelected = method.type == selectedType
        holder.title.setOnClickListener { callback.onPaymentMethodSelected(method) }
    }

    class MethodViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<PaymentMethodUiModel>() {
            override fun areItemsTheSame(oldItem: PaymentMethodUiModel, newItem: PaymentMethodUiModel) =
                oldItem.paymentMethodCollectorId == newItem.paymentMethodCollectorId

            override fun areContentsTheSame(oldItem: PaymentMethodUiModel, newItem: PaymentMethodUiModel) =
                oldItem == newItem
        }
    }
}
