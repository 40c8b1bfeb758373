/*
 * Shows favorite products as checkable rows in a diffed RecyclerView list. onCreateViewHolder
 * inflates the row, looks up each required child view and wraps them in a CheckBoxItemBinding.
 * onBindViewHolder fills the image, title, prices and check state from the item, then sends row
 * clicks to onItemClick. One adapter-level field remembers the price view's original top margin,
 * so the margin can be zeroed and restored as rows are recycled.
 */
package app.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import com.lcw.feature.favorite.domain.model.favorite.ui.EditFavoriteItemUiModel
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.findViewByIdRecursive
import extensions.setTextColorRes
import app.image6.loadImage
import app.ui.adapter2.ItemDiffCallback
import app.binding2.CheckBoxItemBinding
import ui.util.setDebouncedClickListener

/**
 * Row clicks go straight to onItemClick with the bound item, and the adapter never changes
 * isSelected itself.
 */
class EditFavoriteAdapter(val onItemClick: (EditFavoriteItemUiModel) -> Unit) :
    ListAdapter<EditFavoriteItemUiModel, CheckBoxItemHolder>(ItemDiffCallback(16)) {

    /**
     * Stays null until the first row without a discounted price is bound. After that it holds that
     * price view's original top margin, and this one value serves every holder because all rows
     * inflate the same layout.
     */
    private var priceTopMargin: Int? = null

    override fun onCreateViewHolder(
        parentViewGroup: ViewGroup,
        viewType: Int
    ): CheckBoxItemHolder {

        val inflatedView = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.item_edit_favorite, parentViewGroup, false)


        val cbProductItemId = R.id.cbProductItem
        // A missing view ends in a NullPointerException that names the resource id, while a view
        // of another type fails the cast with a ClassCastException instead.
        val cbProductItem = findViewByIdRecursive(cbProductItemId, inflatedView) as LcwCheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(cbProductItemId))

        // The layout's root must be an LcwConstraintLayout, and it is passed into two binding
        // slots.
        val root = inflatedView as LcwConstraintLayout


        val discountPriceLayoutId = R.id.discountPriceLayout
        findViewByIdRecursive(
            discountPriceLayoutId,
            inflatedView
        ) as LcwLinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(discountPriceLayoutId))


        val ivProductId = R.id.ivProduct
        val ivProduct = findViewByIdRecursive(ivProductId, inflatedView) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(ivProductId))


        val tvFirstPriceId = R.id.tvFirstPrice
        val tvFirstPrice = findViewByIdRecursive(tvFirstPriceId, inflatedView) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(tvFirstPriceId))


        val tvPriceId = R.id.tvPrice
        val tvPrice = findViewByIdRecursive(tvPriceId, inflatedView) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(tvPriceId))


        val tvProductTitleId = R.id.tvProductTitle
        val tvProductTitle =
            findViewByIdRecursive(tvProductTitleId, inflatedView) as LcwTextView?
                ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(tvProductTitleId))

        return CheckBoxItemHolder(
            this,
            CheckBoxItemBinding(
                root,
                cbProductItem,
                root,
                ivProduct,
                tvFirstPrice,
                tvPrice,
                tvProductTitle,
                0
            )
        )
    }

    override fun onBindViewHolder(holder: CheckBoxItemHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        val appPrice1 = item.price
        val appPrice2 = item.discountedPrice
        val imageUrl = item.imageUrl

        // INVISIBLE rather than GONE keeps the image's space, so rows stay aligned. VISIBLE is set
        // again in the other branch because a recycled holder may still be hidden.
        if (imageUrl.isNotEmpty()) {
            binding.imageView.loadImage(imageUrl)
            binding.imageView.visibility = View.VISIBLE
        } else {
            binding.imageView.visibility = View.INVISIBLE
        }

        val tvProduct = binding.priceText
        val tvFirst = binding.titleText
        val tvOld = binding.subtitleText

        tvProduct.text = item.title

        val oldAppPrice = appPrice2

        // With a discount, for example price "80" and discountedPrice "50", subtitleText shows
        // "50" in red and titleText shows "80". Without a discount, subtitleText shows the price
        // in black and titleText is gone.
        if (oldAppPrice.isNotEmpty()) {
            tvOld.text = oldAppPrice
            tvFirst.text = appPrice1
            tvFirst.visibility = View.VISIBLE
            tvOld.setTextColorRes(R.color.lcwNewRed)
        } else {
            tvOld.text = appPrice1
            tvFirst.visibility = View.GONE
            tvOld.setTextColorRes(R.color.lcwNewBlack)
        }

        // Once the separate price view is gone, the remaining price's top margin is zeroed, and it
        // is restored when the view shows again. The cast requires the view's parent to supply
        // LinearLayout.LayoutParams.
        if (tvFirst.isGone) {
            val layoutParams = tvOld.layoutParams as LinearLayout.LayoutParams
            // The margin is captured only once, so later binds of rows whose margin is already 0
            // don't overwrite the saved value with 0.
            if (priceTopMargin == null) priceTopMargin = layoutParams.topMargin
            layoutParams.topMargin = 0
            tvOld.layoutParams = layoutParams
        } else {
            val savedTopMargin = priceTopMargin
            // Null means no row has zeroed the margin yet, so the layout's own margin is still in
            // place and there is nothing to restore.
            if (savedTopMargin != null) {
                val layoutParams = tvOld.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = savedTopMargin
                tvOld.layoutParams = layoutParams
            }
        }

        // Set on every bind because the holder may still show the state of a previously bound
        // item.
        binding.checkBox.isChecked = item.isSelected


        // Reassigned on each bind so the listener captures this position's item rather than the
        // one a recycled holder last showed.
        binding.layout.setDebouncedClickListener {
            onItemClick(item)
        }
    }
}
