package app.ui.spinner

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemRuleBinding
import com.skydoves.powerspinner.PowerSpinnerView

/** A row of PowerSpinnerAdapter's list: its text, in the spinner's own text style, marked when selected. */
class SpinnerItemViewHolder(val binding: ItemRuleBinding) : RecyclerView.ViewHolder(binding.rootView) {

    fun bind(spinnerView: PowerSpinnerView, item: CharSequence, selected: Boolean) {
        val text = binding.extraView as TextView
        text.text = item
        text.typeface = spinnerView.typeface
        text.setTextColor(spinnerView.currentTextColor)
        text.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, spinnerView.textSize)
        text.isSelected = selected
    }
}
