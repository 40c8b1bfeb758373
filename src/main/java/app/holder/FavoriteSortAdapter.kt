/*
 * Shows favorite-list sort options in a diffed list, one row per option, and reports a tapped row
 * to onSortClick. Each bind restyles the row from its item. Font, container color and the fourth
 * view follow isSelected. A leading icon with start padding appears only for option ids 1 to 3.
 */
package app.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.q1_2
import androidx.recyclerview.widget.ListAdapter
import com.lcw.feature.favorite.domain.model.favorite.ui.FavoriteListSortItemUiModel
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.view.binding.ComponentViewBinding
import app.ui.adapter2.ItemDiffCallback
import app.text.applyFont
import ui.util.setDebouncedClickListener

/**
 * The default callback does nothing, so the rows can be shown without handling taps.
 */
class FavoriteSortAdapter(val onSortClick: (FavoriteListSortItemUiModel) -> Unit = {}) :
    ListAdapter<FavoriteListSortItemUiModel, ConstraintHolder>(ItemDiffCallback(17)) {

    override fun onCreateViewHolder(parentViewGroup: ViewGroup, viewType: Int): ConstraintHolder {
        val binding = ComponentViewBinding.inflate(
            LayoutInflater.from(parentViewGroup.context),
            parentViewGroup,
            false
        )
        return ConstraintHolder(this, binding)
    }

    override fun onBindViewHolder(holder: ConstraintHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        // These casts require the binding's views to have exactly these types, otherwise binding
        // throws ClassCastException.
        val textView = binding.primaryText as LcwTextView
        val root = binding.rootLayout as ConstraintLayout
        val imageView2 = binding.thirdView as LcwImageView
        val container = binding.fifthView as LcwLinearLayout

        textView.text = item.name
        val textView2 = binding.primaryText as LcwTextView
        val isSelected = item.isSelected

        textView2.applyFont(
            if (isSelected) R.font.nunito_semi_bold else R.font.nunito_regular,
            0
        )


        // Every branch sets both icon visibility and padding, so a recycled row never keeps
        // another option's icon or indent. For example, id 2 shows the bestsellers icon with dp_8
        // start padding, and id 7 hides the icon and clears the padding.
        when (item.id) {
            1L -> {
                imageView2.setImageResource(R.drawable.ic_most_favorited_new_blue)
                imageView2.visibility = View.VISIBLE
                textView2.setPaddingRelative(
                    root.resources.getDimensionPixelSize(R.dimen.dp_8),
                    0,
                    0,
                    0
                )
            }

            2L -> {
                imageView2.setImageResource(R.drawable.ic_bestsellers)
                imageView2.visibility = View.VISIBLE
                textView2.setPaddingRelative(
                    root.resources.getDimensionPixelSize(R.dimen.dp_8),
                    0,
                    0,
                    0
                )
            }

            3L -> {
                imageView2.setImageResource(R.drawable.ic_most_reviewed)
                imageView2.visibility = View.VISIBLE
                textView2.setPaddingRelative(
                    root.resources.getDimensionPixelSize(R.dimen.dp_8),
                    0,
                    0,
                    0
                )
            }

            else -> {
                imageView2.visibility = View.GONE
                textView2.setPaddingRelative(0, 0, 0, 0)
            }
        }

        // Selected rows use the black color id and others the border gray one, and that id is
        // handed with the container to q1_2.p.
        val id = if (isSelected) R.color.lcwNewBlack else R.color.lcwNewBorderGray

        q1_2.p(id, container)

        val imageView3 = binding.fourthView as LcwImageView
        val boolean2: Boolean = isSelected
        // 0 and 8 are the platform values of View.VISIBLE and View.GONE, so the fourth view
        // appears only on the selected row.
        val i = if (boolean2) {
            0
        } else {
            8
        }
        imageView3.setVisibility(i)
        // Taps are taken on the container rather than the whole root, and each tap passes the
        // bound item.
        container.setDebouncedClickListener {
            onSortClick(item)
        }
    }
}
