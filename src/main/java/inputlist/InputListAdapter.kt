package inputlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list of text inputs as its rows' editor action (SwitchLambda kind 25) reads it: the listener of a row's "next" key. */
class InputListAdapter(val listener: InputListListener)

/** Told which row of an input list had its "next" key pressed. */
fun interface InputListListener {
    fun onItemAction(position: Int)
}

/** A row of an input list. */
class InputViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
