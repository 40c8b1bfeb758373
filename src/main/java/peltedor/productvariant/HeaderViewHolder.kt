package peltedor.productvariant

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The variant selector's header row: one text view showing the header text. */
internal class HeaderViewHolder(val textView: TextView?) : RecyclerView.ViewHolder(textView!!)
