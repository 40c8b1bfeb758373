/*
 * Shows a list of strings in a RecyclerView and diffs them through DiffCallback with
 * DiffComparator kinds 28 and 29. In plain mode each string is set as is. Otherwise the whole
 * string is bound through setSpannableText, with the part before its first colon given
 * R.color.lcwNewBlack.
 */
package productui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.checkout.adapter3.DiffComparator
import app.diff2.DiffCallback
import app.text.spans.setSpannableText
import com.lcw.uicomponent.extensions.SpannablePartTextUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel2
import com.belrator.android.R
import com.belrator.android.databinding.ItemProductSubPropertiesBinding

class SubPropertiesAdapter(val plainText: Boolean):ListAdapter<String, SubPropertiesViewHolder>(
    DiffCallback(DiffComparator(28), DiffComparator(29)

    ) ){

    override fun onBindViewHolder(holder: SubPropertiesViewHolder, position: Int) {
        val text = getItem(position)!!
        val binding = holder.binding
        // plainText is read through holder.adapter, which onCreateViewHolder always sets to this
        // adapter.
        if (holder.adapter.plainText) {
            binding.productPropertiesText.text = text
            return
        }
        // the part before the first ':' gets its own colour span
        val separatorIndex = text.indexOf(':')
        // "Fabric: Cotton" gives the label "Fabric", and a string with no colon gives an empty
        // label.
        val label = if (separatorIndex != -1) text.substring(0, separatorIndex) else ""
        binding.productPropertiesText.setSpannableText(
            SpannableTextUiModel2(text, listOf(SpannablePartTextUiModel(label, R.color.lcwNewBlack)))
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubPropertiesViewHolder {
        val binding = ItemProductSubPropertiesBinding.inflate(
              LayoutInflater.from(parent.context), parent, false
        )
        return SubPropertiesViewHolder(this,binding)
    }
}
