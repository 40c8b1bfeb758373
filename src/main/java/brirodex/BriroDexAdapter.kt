package brirodex

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import textutil.fromHtml

/**
 * The payment row's balance notes (the wallet's lines or the gift card's usage message), one text
 * a row.
 */
class BriroDexAdapter(private val items: List<String>) : RecyclerView.Adapter<BriroDexAdapter.LineViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineViewHolder =
        LineViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: LineViewHolder, position: Int) {
        holder.text.text = items[position].fromHtml()
    }

    override fun getItemCount(): Int = items.size

    class LineViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
