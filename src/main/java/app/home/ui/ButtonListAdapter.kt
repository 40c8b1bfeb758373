/*
 * Shows a list of buttons in a RecyclerView. Each item is cast to ButtonUiModel, which supplies
 * the text and both colors. Every row is inflated from item_home_button as an LcwTextView and
 * wrapped in a ComponentHolder. A debounced tap on a row hands that row's model to a
 * VideoClickCallback.
 */
package app.home.ui

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util8.sanitizeColor
import app.view.binding.CommunicationInfoItemBinding
import app.masterpass.otp.VideoClickCallback
import com.lcw.feature.precheckout.domain.model.home.ButtonUiModel
import com.belrator.android.R
import com.lcw.widget.LcwTextView
import textunit.LayoutInflaterUtils
import ui.util.setDebouncedClickListener

class ButtonListAdapter (
    private val items: ArrayList<out Any>,
    val clickListener: HomeComponentListener,
    val callback: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns ComponentHolder. Any other
        // holder type would throw ClassCastException.
        holder as ComponentHolder
        // The list is typed out Any, but every entry must be a ButtonUiModel, or this cast throws.
        val model = items[position] as ButtonUiModel
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so both
        // colors go through sanitizeColor first.
        holder.binding.textView.setTextColor(Color.parseColor(sanitizeColor(model.textColor)))
        holder.binding.textView.setBackgroundColor(Color.parseColor(sanitizeColor(model.backgroundColor)))
        holder.binding.textView.text = model.text
        // The debounced action gets the holder's parent and this row's model, so each tap acts on
        // the item bound at that moment.
        holder.binding.textView.setDebouncedClickListener(
            action = VideoClickCallback(25,holder.parent,model)
            )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflaterUtils.inflate(parent, R.layout.item_home_button, parent, false) as LcwTextView
        // The inflated view is passed as both view arguments of the binding, and the holder is
        // given this adapter.
        return ComponentHolder(this, CommunicationInfoItemBinding(view, view, 1))
    }
}
