package selleradapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The sellers that can deliver, one text row each. */
class SellerAdapter : RecyclerView.Adapter<SellerAdapter.SellerHolder>() {

    private var sellers: List<Any?> = emptyList()

    /** Shows [sellers] in place of the list shown. */
    fun b(sellers: List<Any?>) {
        this.sellers = sellers
        notifyDataSetChanged()
    }

    override fun getItemCount() = sellers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SellerHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: SellerHolder, position: Int) {
        holder.text.text = sellers[position]?.toString().orEmpty()
    }

    class SellerHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
