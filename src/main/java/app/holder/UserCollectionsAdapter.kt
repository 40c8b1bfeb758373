/*
 * Shows the user's collections as cards with a name, a formatted product count and a grid of
 * preview images. onCreateViewHolder inflates the card, checks that every required view exists and
 * builds an OrderItemBinding. onBindViewHolder fills each card and attaches one
 * CollectionClickAction per tap target. Each action calls back into this adapter's edit, share or
 * item callback property.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lcw.feature.favorite.domain.model.collection.ui.UserCollectionsUiModel
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.viewutil.findViewByIdRecursive
import app.image6.loadImage
import app.locale.LocalizedStrings
import app.ui.adapter2.ItemDiffCallback
import app.view.binding.OrderItemBinding
import ui.util.setDebouncedClickListener

/**
 * resourceProvider is used only to format the count label, and the three callbacks are invoked
 * through CollectionClickAction rather than directly.
 */
class UserCollectionsAdapter(
    val resourceProvider: LocalizedStrings,
    val onEditClick: (UserCollectionsUiModel) -> Unit,
    val onShareClick: (String?, String?) -> Unit,
    val onItemClick: (UserCollectionsUiModel) -> Unit
) : ListAdapter<UserCollectionsUiModel, UserCollectionViewHolder>(ItemDiffCallback(15)) {

    override fun onCreateViewHolder(
        parentViewGroup: ViewGroup,
        viewType: Int
    ): UserCollectionViewHolder {

        val inflatedView = LayoutInflater.from(parentViewGroup.context)
            .inflate(R.layout.item_collection_list, parentViewGroup, false)


        // The root must be an LcwConstraintLayout, and it fills two binding slots.
        val root = inflatedView as LcwConstraintLayout


        val clGridLayoutId = R.id.clGridLayout
        val clGridLayout = findViewByIdRecursive(
            clGridLayoutId,
            inflatedView
        ) as LcwConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(clGridLayoutId))

        val ivEditId = R.id.ivEdit
        val ivEdit = findViewByIdRecursive(ivEditId, inflatedView) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(ivEditId))


        // These image views are looked up only so that a missing one fails early with a
        // NullPointerException naming its id. They are not passed to the binding; onBindViewHolder
        // loads images into the children of binding.titleView instead.
        val ivFirstItemId = R.id.ivFirstItem
        findViewByIdRecursive(ivFirstItemId, inflatedView) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(ivFirstItemId))


        val ivFiveItemId = R.id.ivFiveItem
        findViewByIdRecursive(ivFiveItemId, inflatedView) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(ivFiveItemId))


        val ivFourItemId = R.id.ivFourItem
        findViewByIdRecursive(ivFourItemId, inflatedView) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(ivFourItemId))


        val ivSecondItemId = R.id.ivSecondItem
        findViewByIdRecursive(ivSecondItemId, inflatedView) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(ivSecondItemId))


        val ivShareIconId = R.id.ivShareIcon
        val ivShareIcon = findViewByIdRecursive(ivShareIconId, inflatedView) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(ivShareIconId))


        val ivSixItemId = R.id.ivSixItem
        findViewByIdRecursive(ivSixItemId, inflatedView) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(ivSixItemId))


        val ivThirdItemId = R.id.ivThirdItem
        findViewByIdRecursive(ivThirdItemId, inflatedView) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(ivThirdItemId))


        val tvCollectionItemCountId = R.id.tvCollectionItemCount
        val tvCollectionItemCount =
            findViewByIdRecursive(tvCollectionItemCountId, inflatedView) as LcwTextView?
                ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(tvCollectionItemCountId))


        val tvCollectionNameId = R.id.tvCollectionName
        val tvCollectionName =
            findViewByIdRecursive(tvCollectionNameId, inflatedView) as LcwTextView?
                ?: throw NullPointerException("Missing required view with ID: " + inflatedView.resources.getResourceName(tvCollectionNameId))

        return UserCollectionViewHolder(
            this,
            OrderItemBinding(
                root,
                root,
                clGridLayout,
                ivEdit,
                ivShareIcon,
                tvCollectionItemCount,
                tvCollectionName
            )
        )
    }

    override fun onBindViewHolder(holder: UserCollectionViewHolder, position: Int) {
        val model = getItem(position)
        val binding = holder.binding

        // These casts fix the types the binding's views must have, and a different widget throws
        // ClassCastException during bind.
        val targetCollectionNameView = binding.dateAreaView as LcwTextView

        targetCollectionNameView.text = model.collectionName
        val targetOptionCountView = binding.selectIconView as LcwTextView
        // The count is turned into a string and placed into combineProductCount, so 3 options give
        // that string resource filled with "3".
        val totalOptionsCount = resourceProvider.formatString(
            R.string.combineProductCount,
            model.totalOptionsCount.toString()
        )

        targetOptionCountView.setText(totalOptionsCount)
        val viewGroup = binding.titleView as LcwConstraintLayout
        // Every child of this group is cast to LcwImageView, so the group must hold only image
        // views; with zero children the loop does not run.
        val imageCount = viewGroup.childCount

        for (i in 0..<imageCount) {
            val targetView = viewGroup.getChildAt(i)
            val targetImageView = targetView as LcwImageView
            // getOrNull gives null past the end of the list. For example, with 2 options and 6
            // children, children 0 and 1 load URLs and children 2 to 5 receive a null URL.
            val option = model.collectionOptionList.getOrNull(i)

            // The first two slots get the big empty-collection drawable and the rest get the small
            // one.
            targetImageView.loadImage(
                option?.imageUrl,
                if (i == 0 || i == 1) R.drawable.ic_empty_collections_big else R.drawable.ic_empty_collections_small,
            )
        }

        (binding.iconView as LcwImageView).setDebouncedClickListener(target = CollectionClickAction(this, model,0))
        (binding.shippingTimeView as LcwImageView).setDebouncedClickListener(target = CollectionClickAction(this, model,1))
        // Codes 0 and 1 above make CollectionClickAction call onEditClick and onShareClick. Code 2
        // falls to its else branch and calls onItemClick.
        val clCollectionItem = binding.shippingTimeTitleView as LcwConstraintLayout
        clCollectionItem.setDebouncedClickListener(target = CollectionClickAction(this, model,2))
    }
}
