package app.checkout.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout.returns.listener.PaymentOptionListener
import app.diff2.DiffCallback
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanItemListUiModel
import ui.util.setDebouncedClickListener

/** The refund methods of the return option screen; a tapped method's refund type goes to [listener]. */
class RefundMethodAdapter(private val listener: PaymentOptionListener) :
    ListAdapter<RefundPlanItemListUiModel, RefundMethodAdapter.Holder>(
        DiffCallback<RefundPlanItemListUiModel>({ old, new -> old.refundType == new.refundType }, { old, new -> old == new })
    ) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_return_text_row, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.title
        holder.text.isSelected = item.isSelected
        holder.text.setDebouncedClickListener(600L) { listener.onPaymentOptionSelected(item.refundType) }
    }
}
