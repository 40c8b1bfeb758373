package empty

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row that shows nothing (a completed return's section of an unknown type). */
class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)
