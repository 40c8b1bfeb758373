package app.checkout.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout.returns.listener.ReturnMethodListener
import app.diff2.DiffCallback
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionMessageUiModel

/** The messages of the chosen return method (the screen that lists the methods, [listener], owns it); hidden ones show no text. */
class ReturnMethodMessageAdapter(val listener: ReturnMethodListener) :
    ListAdapter<ReturnOptionMessageUiModel, ReturnMethodMessageAdapter.Holder>(
        DiffCallback<ReturnOptionMessageUiModel>({ old, new -> old == new }, { old, new -> old == new })
    ) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_return_text_row, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = if (item.isVisible) item.message else ""
        holder.text.isEnabled = item.isActive
    }
}
