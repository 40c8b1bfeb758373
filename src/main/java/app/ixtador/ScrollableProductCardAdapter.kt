/*
 * Shows a list of product cards in a RecyclerView, each card a SwipeLayout that also holds delete
 * and similar-product buttons. onCreateViewHolder inflates the card layout, finds each child view
 * by id, packs them into a SwipeBinding and passes it, with the constructor's callbacks, to a
 * ScrollableProductCardViewHolder. onBindViewHolder fills that binding from the item at the
 * position and points its click listeners at the holder's callbacks. Items arrive through
 * submitList or submit, and ListAdapter diffs them with an ItemDiffCallback. Binding also drives
 * two extra steps: a delayed swipe-open of the first card, and the onEndReached hook when the last
 * item binds.
 */
package app.ixtador

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.datastore.preferences.protobuf.q1_2
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import app.common2.setRatingStar
import app.image6.loadImage
import app.locale.LocalizedStrings
import app.swipe.ViewBinderHelper
import app.text.spans.findChildViewById
import app.text.spans.setTextColorRes
import app.text.spans.tintCompoundDrawables
import app.ui.adapter2.ItemDiffCallback
import app.util7.ViewHelpers
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import com.lcw.uicomponent.swipereveallayout.SwipeLayout
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwMediumButtonPrimary
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import androidx.lifecycle.lifecycleScope
import app.functions.DispatchingFunctionReference
import app.peltedor.ui2.FeedActionReference
import app.peltedor.ui2.ReferenceCallback
import norbevel.NorbeVelFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener
import viewbinding.SwipeBinding

class ScrollableProductCardAdapter(
    private val stringResourceManager: LocalizedStrings,
    private val coroutineScope: LifecycleCoroutineScope,
    private val onProductCardCallback: (ScrollableProductCardUiModel) -> Any?,
    private val onAddToCardCallback: (ScrollableProductCardUiModel) -> Any?,
    private val onSizeClickCallback: (ScrollableProductCardUiModel) -> Any?,
    private val onDeleteClick: (ScrollableProductCardUiModel, position: Int) -> Any?,
    private val onSimilarProductClick: (ScrollableProductCardUiModel) -> Any?,
    private val onFavIconClick: ((ScrollableProductCardUiModel, position: Int) -> Any?)?,
    private val onSwipeAnimationShown: () -> Any?,
    private val isFavoriteVisible: Boolean,
    private val isFavorite: ((optionId: Long) -> Boolean)?
) : ListAdapter<ScrollableProductCardUiModel, ScrollableProductCardViewHolder>(ItemDiffCallback(7)) {

    /**
     * The NorbeVel screen's form: the card callbacks are references to the screen's methods, built
     * as its ProductCardCallbackFactory (kind 1) builds them.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(fragment: NorbeVelFragment) : this(
        fragment.stringResourceManager,
        fragment.lifecycleScope,
        ReferenceCallback(1, fragment, NorbeVelFragment::class.java, "onProductCardCallback", "onProductCardCallback(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 8),
        ReferenceCallback(1, fragment, NorbeVelFragment::class.java, "onAddToCardCallback", "onAddToCardCallback(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 9),
        ReferenceCallback(1, fragment, NorbeVelFragment::class.java, "onSizeClickCallback", "onSizeClickCallback(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 10),
        DispatchingFunctionReference(2, fragment, NorbeVelFragment::class.java, "onDeleteClick", "onDeleteClick(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;I)V", 0, 20),
        ReferenceCallback(1, fragment, NorbeVelFragment::class.java, "onSimilarProductClick", "onSimilarProductClick(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;)V", 0, 11),
        DispatchingFunctionReference(2, fragment, NorbeVelFragment::class.java, "onFavIconClick", "onFavIconClick(Lcom/lcw/feature/view/scrollableProductCard/ScrollableProductCardUiModel;I)V", 0, 21),
        FeedActionReference(0, fragment, NorbeVelFragment::class.java, "onSwipeAnimationShown", "onSwipeAnimationShown()V", 0, 12),
        true,
        ReferenceCallback(1, fragment, NorbeVelFragment::class.java, "isFavorite", "isFavorite(J)Z", 0, 12) as (Long) -> Boolean,
    )

    /**
     * One helper serves every row, so the swipe layouts it binds in onBindViewHolder all go
     * through the same instance.
     */
    private val viewBinderHelper = ViewBinderHelper()

    init {
        viewBinderHelper.ready = true
    }

    /**
     * Optional hook that onBindViewHolder calls each time the last position in currentList is
     * bound; null turns it off.
     */
    var onEndReached: (() -> Any?)? = null

    /**
     * The product showcase sheet's list: its cards (the home showcase's pinned products) as they
     * are, and product boxes each shown as a card of the same product and option.
     */
    fun submit(items: List<*>) = submitList(items.filterIsInstance<ScrollableProductCardUiModel>() + productcard.ProductCardMapper().map(items))

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScrollableProductCardViewHolder {
        // Inflates the card without attaching it to parent, as RecyclerView adds the view to the
        // list itself.
        val view =
            ViewHelpers.inflateLayout(parent, "parent", R.layout.item_scrollable_product_card, parent, false)
        // id of the child view that could not be found
        var missingId = R.id.btnAddToCard
        // Any failed lookup leaves this block through return@run and falls through to the throw
        // below; success returns from onCreateViewHolder itself, because run is inline.
        run {
            val btnAddToCard =
                findChildViewById(R.id.btnAddToCard, view) as LcwMediumButtonPrimary? ?: return@run
            missingId = R.id.clScrollableProductCard
            val clScrollableProductCard =
                findChildViewById(R.id.clScrollableProductCard, view) as LcwConstraintLayout? ?: return@run
            missingId = R.id.ivFavorite
            val ivFavorite = findChildViewById(R.id.ivFavorite, view) as LcwImageView? ?: return@run
            missingId = R.id.ivProduct
            val ivProduct = findChildViewById(R.id.ivProduct, view) as LcwImageView? ?: return@run
            missingId = R.id.llDeleteButton
            val llDeleteButton =
                findChildViewById(R.id.llDeleteButton, view) as LcwLinearLayout? ?: return@run
            missingId = R.id.llRatingStar
            val llRatingStar = findChildViewById(R.id.llRatingStar, view) as LcwLinearLayout? ?: return@run
            missingId = R.id.llSimilarProductButton
            val llSimilarProductButton =
                findChildViewById(R.id.llSimilarProductButton, view) as LcwLinearLayout? ?: return@run
            // The inflated root must be the SwipeLayout; it is passed to SwipeBinding twice, once
            // as the root and once as the swipe layout.
            val swipeLayout = view as SwipeLayout
            missingId = R.id.tvBrandTitle
            val tvBrandTitle = findChildViewById(R.id.tvBrandTitle, view) as LcwTextView? ?: return@run
            missingId = R.id.tvColor
            val tvColor = findChildViewById(R.id.tvColor, view) as LcwTextView? ?: return@run
            missingId = R.id.tvDelete
            val tvDelete = findChildViewById(R.id.tvDelete, view) as LcwTextView? ?: return@run
            missingId = R.id.tvDescription
            val tvDescription = findChildViewById(R.id.tvDescription, view) as LcwTextView? ?: return@run
            missingId = R.id.tvOldPrice
            val tvOldPrice = findChildViewById(R.id.tvOldPrice, view) as LcwTextView? ?: return@run
            missingId = R.id.tvPrice
            val tvPrice = findChildViewById(R.id.tvPrice, view) as LcwTextView? ?: return@run
            missingId = R.id.tvReviewCount
            val tvReviewCount = findChildViewById(R.id.tvReviewCount, view) as LcwTextView? ?: return@run
            missingId = R.id.tvSimilarProduct
            val tvSimilarProduct =
                findChildViewById(R.id.tvSimilarProduct, view) as LcwTextView? ?: return@run
            missingId = R.id.tvSizeSelection
            val tvSizeSelection =
                findChildViewById(R.id.tvSizeSelection, view) as LcwTextView? ?: return@run
            missingId = R.id.tvTag
            val tvTag = findChildViewById(R.id.tvTag, view) as LcwTextView? ?: return@run
            val binding = SwipeBinding(
                swipeLayout,
                btnAddToCard,
                clScrollableProductCard,
                ivFavorite,
                ivProduct,
                llDeleteButton,
                llRatingStar,
                llSimilarProductButton,
                swipeLayout,
                tvBrandTitle,
                tvColor,
                tvDelete,
                tvDescription,
                tvOldPrice,
                tvPrice,
                tvReviewCount,
                tvSimilarProduct,
                tvSizeSelection,
                tvTag
            )
            // The holder keeps its own references to the callbacks and flags, and onBindViewHolder
            // reads them from the holder rather than from the adapter.
            return ScrollableProductCardViewHolder(
                binding,
                stringResourceManager,
                onAddToCardCallback,
                onSizeClickCallback,
                onProductCardCallback,
                onDeleteClick,
                onSimilarProductClick,
                onFavIconClick,
                isFavoriteVisible,
                isFavorite
            )
        }
        // Turns the failing id into its resource name so the exception names the view, for example
        // "…:id/tvTag" when only tvTag is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(
        holder: ScrollableProductCardViewHolder,
        position: Int
    ) {
        // Every listener set below captures this model, so a recycled holder reports the item it
        // was last bound to, not an earlier one.
        val model = getItem(position)
        // 2 = drag from the right edge, 1 = drag from the left edge
        if (holder.getSwipeLayout().context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            holder.getSwipeLayout().setDragEdge(2)
        } else {
            holder.getSwipeLayout().setDragEdge(1)
        }
        // Registers the swipe layout with the shared helper, keyed by the option id as a string
        // (for example 1042 becomes "1042") instead of by position.
        viewBinderHelper.bind(holder.getSwipeLayout(), model.optionId.toString())
        val stringResourceManager = holder.stringResourceManager
        val bottomActions = holder.binding.llSimilarProductButton
        val leftActions = holder.binding.llDeleteButton
        val container = holder.binding.clScrollableProductCard
        val ivFavorite = holder.binding.ivFavorite
        val tvBrandTitle = holder.binding.tvBrandTitle
        val tvPrice = holder.binding.tvPrice
        val tvOldPrice = holder.binding.tvOldPrice


        val tvDescription = holder.binding.tvDescription
        val tvColor = holder.binding.tvColor
        val tvReviewCount = holder.binding.tvReviewCount
        val tvTag = holder.binding.tvTag
        val ivProduct = holder.binding.ivProduct
        val tvSizeSelection = holder.binding.tvSizeSelection
        val btnAddToCard = holder.binding.btnAddToCard
        val imageUrl = model.imageUrl
        val tag = model.tag
        val discountedPrice = model.discountedPrice
        val rating = model.ratingValue
        val llRatingStar = holder.binding.llRatingStar
        // The similar-products strip shows only when both flags are true; if either one is false
        // it is GONE and takes no space.
        bottomActions.setVisibility(
            if (model.isSimilarProductButtonVisible && model.iSimilarEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )

        leftActions.setVisibility(if (model.isDeleteButtonVisible) View.VISIBLE else View.GONE)

        // Listeners are set again on every bind, replacing those from the previous item; the 600
        // ms debounce is meant to hold back quick repeated taps.
        container.setDebouncedClickListener(600L) {
            holder.onProductCardCallback.invoke(model)
        }
        // This visibility comes from a constructor flag, so every row shows or hides the favourite
        // icon in the same way.
        ivFavorite.setVisibility(
            if (holder.isFavoriteVisible
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        )
        holder.binding.tvSimilarProduct.text = stringResourceManager.getString(R.string.similarProducts)
        holder.binding.tvDelete.text = stringResourceManager.getString(R.string.delete)
        val isFavorite = holder.isFavorite
        // A null predicate means no card can be favourite, so the unselected icon is used.
        val isSelected: Boolean =
            isFavorite != null && isFavorite.invoke(model.optionId)
        ivFavorite.setImageResource(
            if (isSelected) R.drawable.ic_new_selected_fav_32dp else R.drawable.ic_new_unselected_fav_32dp
        )

        tvBrandTitle.text = model.brand
        tvDescription.text = model.description
        tvColor.text =
            stringResourceManager.formatString(R.string.productColor, model.color)
        // An empty URL hides the image instead of loading nothing into a visible view.
        if (imageUrl.isNotEmpty()) {
            ivProduct.loadImage(imageUrl)
            ivProduct.setVisibility(View.VISIBLE)
        } else {
            ivProduct.setVisibility(View.GONE)
        }
        // A rating of 0 or below hides the whole star row, review count included, so the review
        // count shows only when there is a rating.
        if (rating > 0f) {
            val stars = llRatingStar.children
            val iterator = stars.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val view = iterator.next()
                // Every child except the last gets a star; with 6 children, indices 0 to 4 are set
                // for stars 1 to 5 and index 5 is left unchanged.
                if (index != llRatingStar.childCount - 1) {
                    (view as? LcwImageView)?.also { star ->
                        setRatingStar(star, rating, index + 1)
                    }
                }
                index++
            }
            val reviewCount = model.reviewCount
            // For 12 reviews the count is formatted with the string "12"; 0 hides the text.
            if (reviewCount > 0) {
                tvReviewCount.text = stringResourceManager.formatString(
                    R.string.wordInParentheses,
                    reviewCount.toString()
                )
                tvReviewCount.setVisibility(View.VISIBLE)
            } else {
                tvReviewCount.setVisibility(View.GONE)
            }
            llRatingStar.setVisibility(View.VISIBLE)
        } else {
            llRatingStar.setVisibility(View.GONE)
        }

        val layoutParams = tvPrice.layoutParams
        // The margins change only when the price has MarginLayoutParams; for any other kind the
        // safe cast gives null and both setMargins calls are skipped.
        val safeParams = layoutParams as? ViewGroup.MarginLayoutParams
        // With a discount, the regular price moves to tvOldPrice and tvPrice shows the discounted
        // price in red with a dp_4 top margin; with no discount tvOldPrice is hidden and the
        // margin goes back to 0.
        if (discountedPrice.isNotEmpty()) {
            tvOldPrice.text = model.price
            tvOldPrice.setVisibility(View.VISIBLE)
            tvPrice.text = discountedPrice
            tvPrice.setTextColorRes(R.color.lcwNewRed)
            safeParams?.setMargins(
                0,
                tvPrice.context.resources.getDimensionPixelSize(R.dimen.dp_4),
                0,
                0
            )
        } else {
            tvOldPrice.setVisibility(View.GONE)
            tvPrice.text = model.price
            tvPrice.setTextColorRes(R.color.lcwNewBlack)
            safeParams?.setMargins(
                0,
                0,
                0,
                0
            )
        }

        tvPrice.setLayoutParams(safeParams)
        // Asks for a new layout so the changed margin takes effect on a recycled view.
        tvPrice.requestLayout()


        // An empty tag hides the label.
        if (tag.isNotEmpty()) {
            tvTag.text = tag
            tvTag.setVisibility(View.VISIBLE)
        } else {
            tvTag.setVisibility(View.GONE)
        }

        tvSizeSelection.text = model.sizeText
        // When active, the size text is enabled and black and opens the size callback; when
        // inactive it is disabled and grey, and this branch sets no listener.
        if (model.isSizeDropdownActive) {
            tvSizeSelection.setEnabled(true)
            q1_2.p(R.color.lcwNewBlack, tvSizeSelection)
            tvSizeSelection.setTextColorRes(R.color.lcwNewBlack)
            tvSizeSelection.tintCompoundDrawables(R.color.lcwNewBlack)
            tvSizeSelection.setDebouncedClickListener(600L) {
                holder.onSizeClickCallback.invoke(model)
            }
        } else {
            tvSizeSelection.setEnabled(false)
            q1_2.p(R.color.lcwNewGray, tvSizeSelection)
            tvSizeSelection.setTextColorRes(R.color.lcwNewGray)
            tvSizeSelection.tintCompoundDrawables(R.color.lcwNewGray)
        }
        btnAddToCard.text = model.buttonText
        // The button is disabled only when buttonData equals 3; every other value leaves it
        // enabled.
        btnAddToCard.setEnabled(model.buttonData != 3)
        btnAddToCard.setDebouncedClickListener(600L) {
            holder.onAddToCardCallback.invoke(model)
        }

        ivFavorite.setDebouncedClickListener(600L) {
            // The position is read when the tap happens, not when the card was bound, so it
            // follows moves made since binding; it is RecyclerView.NO_POSITION (-1) if the holder
            // no longer has an adapter position.
            holder.onFavIconClick?.invoke(model, holder.bindingAdapterPosition)
        }
        leftActions.setDebouncedClickListener(600L) {
            holder.onDeleteClick.invoke(model, holder.bindingAdapterPosition)
        }

        holder.binding.llSimilarProductButton.setDebouncedClickListener(600L) {
            holder.onSimilarProductClick.invoke(model)
        }


        // This runs on every bind of position 0 while isSwipeAnimationShown is false. After 500
        // ms the first card opens with an animation. The coroutine runs in the lifecycle scope and
        // is cancelled with it.
        if (position == 0 && !model.isSwipeAnimationShown) {
            // Each qualifying bind starts its own coroutine, so several binds of position 0 within
            // the delay each start one.
            coroutineScope.launch {
                delay(500L)
                // After the delay the card opens only if this holder still shows position 0 and
                // the item there is the same model instance; a rebind or new list within the 500
                // ms skips the open.
                if (holder.bindingAdapterPosition == 0 && getItem(0) === model) {
                    holder.getSwipeLayout().open(true)
                    // Reported only after the card has actually been opened.
                    onSwipeAnimationShown.invoke()
                }
            }
        }
        // Copied into a local so the null check holds for the call; the property is a var and
        // could change in between.
        val onEndReached = onEndReached
        if (onEndReached != null) {
            // With 20 items this fires when position 19 binds, and again on each later rebind of
            // that position.
            if (currentList.size - 1 == position) {
                onEndReached.invoke()
            }
        }

    }
}
