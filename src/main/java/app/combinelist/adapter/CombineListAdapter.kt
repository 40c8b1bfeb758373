/*
 * Shows combine list items as rows, loading each item's image with Glide and wiring two debounced
 * click targets per row. ListAdapter diffs submitted lists with ItemDiffCallback.
 * onCreateViewHolder inflates the row binding and hands this adapter to CombineListViewHolder, and
 * onBindViewHolder casts the holder back, reading its binding and listAdapter to fill the row.
 */
package app.combinelist.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.peltedor.ui2.ReferenceCallback
import com.bumptech.glide.Glide
import com.lcw.feature.product.domain.model.combineList.CombineListItemUiModel
import com.belrator.android.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerRadiusTransformation
import databinding.ItemCombineListBinding
import app.ui.adapter2.ItemDiffCallback
import imageoptions.ImageRequestOptions
import com.bumptech.glide.load.MultiTransformation as TransformationWrapper
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as ImageTransitionOptions
import ui.util.setDebouncedClickListener

class CombineListAdapter(val listener: ReferenceCallback) :
    ListAdapter<CombineListItemUiModel, RecyclerView.ViewHolder>(ItemDiffCallback(23)) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder returning a CombineListViewHolder for every view
        // type; any other holder would throw ClassCastException here.
        val combineHolder = holder as CombineListViewHolder
        val item: CombineListItemUiModel = getItem(position)
        val binding = combineHolder.binding
        val transitionOptions = ImageTransitionOptions()
        // The loaded image fades in over 300 ms, replacing the placeholder colour.
        transitionOptions.crossFade(300)
        // Corner radius is 3 dp turned into whole pixels with the system display density rather
        // than the row's context: density 2.75 gives 8.25, truncated to 8.
        Glide.with(binding.root.context).load(item.imageUrl)
            .transition(transitionOptions)
            .placeholder(R.color.lcw_EAEAEA)
            .apply(
                ImageRequestOptions().transform(
                    TransformationWrapper(
                        CornerRadiusTransformation((3 * Resources.getSystem().displayMetrics.density).toInt()),
                    ),
                    true,
                ),
            )
            .into(binding.combineImageView)
        val adapter = combineHolder.listAdapter
        // Both targets debounce taps for 600 ms and differ only in the last handler argument.
        setDebouncedClickListener(binding.clItemLayout, 600L, CombineItemClickHandler(adapter, item, 0))
        setDebouncedClickListener(binding.selectAllLayout, 600L, CombineItemClickHandler(adapter, item, 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemCombineListBinding.inflate(layoutInflater, parent, false)
        return CombineListViewHolder(this, binding)
    }
}
