/*
 * Binds products awaiting evaluation into swipeable rows and routes each row's clicks to callbacks
 * held by the adapter. Rows are diffed by option id for identity and by full equality for content.
 * One swipe registry is shared by every row, and each row is registered in it under its option id.
 * A bind sets the drag edge from the layout direction and shows the rounded average rating and
 * stars only when it is above zero. It names the sub-brand when one is present and may schedule a
 * swipe hint on the first row through the optional lifecycle scope.
 */
package app.product.review

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import app.diff2.DiffCallback
import app.image6.loadImage
import app.swipe.SwipeLayoutRegistry
import app.view.binding.PaymentMethodBinding
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import dates.formatDate
import functions.WishlistCallback
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common2.setRatingStar
import ui.util.setDebouncedClickListener

class WaitingEvaluationAdapter(
    val onEvaluateClick: (EvaluationUiModel, Int) -> Unit,
    val onProductClick: WishlistCallback,
    val onRatingClick: (List<Long>, Int) -> Unit,
    val onBuyAgainClick: () -> Unit,
    val canSwipe: Boolean,
    val lifecycleOwner: LifecycleCoroutineScope?
) : ListAdapter<EvaluationUiModel, SwipeLayoutHolder>(
    DiffCallback<EvaluationUiModel>(
        { oldItem, newItem ->
            oldItem.optionId == newItem.optionId
        },
        { oldItem, newItem ->
            oldItem == newItem
        }
    )
) {

    /**
     * The evaluation success screen's rows: a product click and an evaluate click, no similar
     * products or buy-again action, and no swipe (so no scope for the swipe hint).
     */
    constructor(
        onProductClick: (Long, Long, String, Int) -> Unit,
        onEvaluateClick: (EvaluationUiModel, Int) -> Unit,
    ) : this(onEvaluateClick, WishlistCallback(onProductClick), { _, _ -> }, {}, false, null)

    // Created once per adapter with setOpenOnlyOne(true) and shared by every row bound here.
    val viewBinderHelper = SwipeLayoutRegistry().apply {
        setOpenOnlyOne(true)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SwipeLayoutHolder, position: Int) {
        val item = getItem(position)
        val mainBinding = holder.binding
        with(mainBinding) {
            swipeLayout.apply {
                // Edge 2 is used in left-to-right layouts and 1 in right-to-left ones, so the drag
                // edge follows the layout direction.
                if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    setDragEdge(2)
                } else {
                    setDragEdge(1)
                }
            }
            // Swipe state is keyed by option id, so it follows the item when the list changes.
            viewBinderHelper.bind(mainBinding.swipeLayout, item.optionId.toString())

            val rating = item.averageStarScore

            val parsedItem = rating

            buttonShowSimilarProduct.isVisible = item.hasSimilarProducts
            // Rounded to one decimal with HALF_UP: for example, 4.25f becomes "4.3" and 3.0f
            // becomes "3.0".
            val formattedRating = BigDecimal(parsedItem.toDouble()).setScale(1, RoundingMode.HALF_UP).toString()
            // For a negative rating this check shows the layout and sets its text, but the next
            // check hides it again, so only ratings above zero end up visible.
            if (parsedItem == 0.0f) {
                ratingStarsLayout.visibility = View.INVISIBLE
            } else {
                ratingStarsLayout.visibility = View.VISIBLE
                ratingTextView.text = formattedRating
            }
            if (parsedItem > 0.0f) {
                // Each star is passed the rating and its 1-based index, from 1 for the first star
                // to 5 for the last.
                listOf(starOne, starTwo, starThree, starFour, starFive).forEachIndexed { index, imageView ->
                    setRatingStar(imageView, parsedItem, index.plus(1))
                }
                ratingStarsLayout.visibility = View.VISIBLE
            } else {
                ratingStarsLayout.visibility = View.INVISIBLE
            }

            ratingCountTextView.text = item.totalCommentCountStr
            // Built even when the rating is hidden; a rating of 0 gives "0.0" followed by
            // accessibilityStarCount.
            ratingStarsLayout.contentDescription = formattedRating + item.accessibilityStarCount

            // An empty sub-brand falls back to the brand name. Both the text and the accessibility
            // description use the chosen name, with accessibilityTitle appended to the
            // description.
            if (item.subBrandName.isNotEmpty()) {
                productBrandName.text = item.subBrandName
                productBrandName.contentDescription = item.subBrandName + item.accessibilityTitle
            } else {
                productBrandName.text = item.brandName
                productBrandName.contentDescription =
                    item.brandName + item.accessibilityTitle
            }
            tvSimilarProduct.text = item.tvSimilar
            btnEvaluate.text = item.btnText
            // Dragging is locked whenever canSwipe is false, which the secondary constructor
            // always passes.
            swipeLayout.setLockDrag(!holder.handler.canSwipe)
            productImageView.loadImage(item.optionImgUrl)
            // Converts the date from yyyy-MM-dd to dd/MM/yyyy; the result is not used.
            formatDate(
                item.shipmentDate,
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()),
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            )
            productTitleText.text = item.optionName

            // Positions are read from holder.adapterPosition when the click happens, not at bind
            // time, so a row that has moved since binding reports its current place.
            btnEvaluate.setDebouncedClickListener(600L) {
                holder.handler.onEvaluateClick.invoke(item, holder.adapterPosition)
            }
            itemConstraintLayout.setDebouncedClickListener(600L) {
                holder.handler.onProductClick.onClick(
                    item.optionId,
                    item.modelId,
                    item.commentTitle,
                    holder.adapterPosition
                )
            }
            buttonShowSimilarProduct.setDebouncedClickListener(600L) {
                holder.handler.onRatingClick.invoke(
                    item.similarProductOptionIdList,
                    holder.adapterPosition
                )
            }
        }

        // Briefly opens and closes the first item as a swipe hint.
        if (holder.adapterPosition == 0 && !item.isSwipeAnimationShown && holder.handler.canSwipe) {
            // With a null scope no hint runs. Otherwise the coroutine waits a second and gives up
            // if the layout is no longer visible. It then opens the layout, waits another second
            // and closes it.
            holder.handler.lifecycleOwner?.launch {
                holder.binding.swipeLayout.run {
                    delay(1000L)
                    if (isVisible.not()) return@launch
                    open(true)
                    delay(1000L)
                    close(true)
                }
            }
        }
    }

    // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeLayoutHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PaymentMethodBinding.inflate(inflater, parent, false)

        return SwipeLayoutHolder(this, binding)
    }
}
