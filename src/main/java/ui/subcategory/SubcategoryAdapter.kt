/*
 * Shows subcategory items as dual-panel rows, each with a subtitle, an optional new label and a
 * bold or default font. A click hands the bound LcwComponentItem to subcategoryClickAction.
 */
package ui.subcategory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter2.ItemDiffCallback
import app.view.binding.DualPanelBinding
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.belrator.android.R
import java.util.HashMap
import androidx.core.content.res.ResourcesCompat
import ui.util.setDebouncedClickListener

internal class SubcategoryAdapter(
    private val newTextLabels: HashMap<Int, Any>,
    private val subcategoryClickAction: Function1<Any?, Any?>,
) : ListAdapter<LcwComponentItem, RecyclerView.ViewHolder>(ItemDiffCallback(2)) {
    /**
     * Holds the layout's own subtitle typeface, taken from the first inflated row, so recycled
     * rows can switch back from bold.
     */
    private var defaultSubtitleTypeface: Typeface? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = DualPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (defaultSubtitleTypeface == null) defaultSubtitleTypeface = itemView.subtitleText.typeface

        return SubcategoryViewHolder(this, itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns SubcategoryViewHolder.
        val holderItem = holder as SubcategoryViewHolder
        val item = this.getItem(position)
        with(holderItem.binding) {
            subtitleText.text = item.title.text
            // Every row shows the same label, read under R.string.newText, and a missing key gives
            // null text.
            titleText.text = newTextLabels[R.string.newText] as CharSequence?
            titleText.isVisible = item.font.isNewText
            // Both branches set a typeface, so a recycled row never keeps the bold font of its
            // previous item.
            subtitleText.typeface = if (item.font.isBoldText) ResourcesCompat.getFont(root.context, R.font.nunito_bold) else defaultSubtitleTypeface
            subcategoryLayout.setDebouncedClickListener(600L) {
                this@SubcategoryAdapter.subcategoryClickAction.invoke(item)
            }
        }
    }
}
