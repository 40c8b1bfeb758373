package app.checkout.adapter3

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout.returns.listener.ReturnMethodListener
import app.diff2.DiffCallback
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionMessageUiModel

/** The messages of the chosen return method (the screen that lists the methods, [listener], owns it); hidden ones show no text. */
class ReturnMethodMessageAdapter(val listener: ReturnMethodListener?, diffCallback: DiffUtil.ItemCallback<ReturnOptionMessageUiModel>) :
    ListAdapter<ReturnOptionMessageUiModel, ReturnMethodMessageAdapter.Holder>(diffCallback) {

    constructor(listener: ReturnMethodListener) :
        this(listener, DiffCallback<ReturnOptionMessageUiModel>({ old, new -> old == new }, { old, new -> old == new }))

    /** The form the return option screen's lazy builds it in (SerializerHolder30 case 13): its comparators only. */
    constructor(diffCallback: DiffUtil.ItemCallback<ReturnOptionMessageUiModel>) : this(null, diffCallback)

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_return_text_row, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.text.text = if (item.isVisible) item.message else ""
        holder.text.isEnabled = item.isActive
    }
}
