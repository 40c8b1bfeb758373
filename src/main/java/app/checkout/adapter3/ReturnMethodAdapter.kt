package app.checkout.adapter3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout.returns.listener.ReturnMethodListener
import app.diff2.DiffCallback
import app.image6.loadImage
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnOptionUiModel
import ui.util.setDebouncedClickListener

/** The return methods of the return option screen; a tapped method is confirmed to [listener]. */
class ReturnMethodAdapter(private val listener: ReturnMethodListener) :
    ListAdapter<ReturnOptionUiModel, ReturnMethodAdapter.Holder>(
        DiffCallback<ReturnOptionUiModel>({ old, new -> old.id == new.id }, { old, new -> old == new })
    ) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val logo: ImageView = view.requireViewById<ImageView>(R.id.ivReturnMethodLogo)
        val title: TextView = view.requireViewById<TextView>(R.id.tvReturnMethodTitle)
    }

    fun submit(list: List<ReturnOptionUiModel>) = submitList(list)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_return_method, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.title.text = item.title
        holder.logo.loadImage(item.logoUrl)
        holder.itemView.isSelected = item.isSelectedOption
        holder.itemView.setDebouncedClickListener(600L) {
            listener.onReturnMethodConfirmed(
                item.id,
                item.title,
                item.returnShippingCompanyModel,
                item.isStoreReturnCampaign,
                item.messageList,
                item.hasSubReturnOptions,
            )
        }
    }
}
