/*
 * Shows the items of one component in a RecyclerView, picking a row layout from each item's
 * typeId. onCreateViewHolder inflates the layout for that type and wraps it in a binding. It also
 * gives the banner, category and image holders the adapter's clickListener. onBindViewHolder then
 * writes the item's text or image into the holder and, for those three holders, sets a 600 ms
 * debounced click that hands the item to the holder's listener. List updates are diffed with
 * ItemDiffCallback of kind 2, and any unknown type gets an empty card that is never bound.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.layout.u_2
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DualLayoutBinding
import app.home.ui.BannerViewHolder
import app.home.ui.CategoryViewHolder
import app.home.ui.ImageBannerViewHolder
import app.home.ui.ProductBoxHolder
import app.image6.loadImage
import app.text.spans.applyBoldSpans
import app.text.spans.findChildViewById
import app.ui.adapter2.ItemDiffCallback
import app.ui.cards.CardViewHolder
import app.view.binding.ConstraintTextBinding
import app.view.binding.EmptyItemBinding
import com.lcw.feature.checkout.presentation.databinding.ItemTextBinding
import com.lcw.feature.precheckout.domain.model.LcwComponentItem
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import ui.util.setDebouncedClickListener
import viewbinding.ImageItemBinding

class ComponentItemAdapter(
    val clickListener: u_2
) : ListAdapter<LcwComponentItem, RecyclerView.ViewHolder>(
    ItemDiffCallback<LcwComponentItem>(kind = 2)
) {
    /**
     * typeId is narrowed with toInt, so only 2001, 2002, 2003, 2004 and 2010 reach a real layout;
     * for example 2004 shares the category row with 2003, and 2005 falls to the empty card.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).typeId.toInt()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductBoxHolder -> {
                val data = getItem(position)
                // Product box rows show only the title text and get no click handling.
                holder.binding.valueView.text = data.title.text
            }
            is BannerViewHolder -> {
                val data = getItem(position)
                val binding = holder.binding
                // applyBoldSpans receives the title and a one-element list holding its
                // insideBoldText, and writes into subtitleText; the subtitle goes to titleText,
                // which the next line hides on every bind.
                binding.subtitleText.applyBoldSpans(data.title.text, listOf(data.title.insideBoldText), true)
                binding.titleText.text = data.subtitle.text
                binding.titleText.isVisible = false
                // The lambda captures this bind's data, so a click reports the item the row was
                // last bound to.
                binding.root.setDebouncedClickListener(600L) { holder.clickListener(data) }
            }
            is CategoryViewHolder -> {
                val data = getItem(position)
                holder.binding.text.text = data.title.text
                holder.binding.contentLayout.setDebouncedClickListener(600L) { holder.clickListener(data) }
            }
            is ImageBannerViewHolder -> {
                val data = getItem(position)
                // The image row shows imageUrl and is itself the click target.
                holder.binding.imageRef.loadImage(data.imageUrl)
                holder.binding.imageRef.setDebouncedClickListener(600L) { holder.clickListener(data) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2001 -> {
                // The root of item_basic_list_header must be an LcwTextView, or the cast below
                // throws ClassCastException; ItemTextBinding receives that one view as both root
                // and text.
                val view = inflater.inflate(R.layout.item_basic_list_header, parent, false)
                    ?: throw NullPointerException("rootView")
                val textView = view as LcwTextView
                ProductBoxHolder(ItemTextBinding(textView, textView))
            }
            2002 -> {
                // Each required child is looked up by ID, and a missing one throws
                // NullPointerException naming the ID's resource name.
                val view = inflater.inflate(R.layout.item_basic_list, parent, false)
                val subtext = findChildViewById(R.id.itemSubtext, view) as LcwTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.itemSubtext)
                    )
                val text = findChildViewById(R.id.itemText, view) as LcwTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.itemText)
                    )
                // The root must be an LcwConstraintLayout; the banner holder keeps the adapter's
                // clickListener for its debounced click.
                BannerViewHolder(
                    ConstraintTextBinding(view as LcwConstraintLayout, subtext, text, 4),
                    clickListener
                )
            }
            // Both 2003 and 2004 use the same layout and holder, so their rows look and behave the
            // same.
            2003, 2004 -> {
                val view = inflater.inflate(R.layout.item_basic_list_all, parent, false)
                // itemIcon must exist in the layout or creation fails, though the binding is built
                // without it.
                findChildViewById(R.id.itemIcon, view) as LcwImageView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.itemIcon)
                    )
                val layout = view as LcwConstraintLayout
                val text = findChildViewById(R.id.itemText, view) as LcwTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.itemText)
                    )
                // The root layout is passed twice, as the binding's root and as its second layout
                // argument.
                CategoryViewHolder(DualLayoutBinding(layout, layout, text, 0), clickListener)
            }
            2010 -> {
                val view = inflater.inflate(R.layout.item_lcw_banner, parent, false)
                    ?: throw NullPointerException("rootView")
                val imageView = view as LcwImageView
                // The banner layout's root is the image itself, passed as both root and image
                // view.
                ImageBannerViewHolder(ImageItemBinding(imageView, imageView, 4), clickListener)
            }
            else -> CardViewHolder(EmptyItemBinding.inflateSecondary(inflater, parent).rootView)
        }
    }
}
