/*
 * Serves as one click listener for several unrelated views, picking its action from kind and
 * casting target, second and third to the types that branch expects. Kind 0 and the default branch
 * move a single selection inside a list adapter. Kind 1 replaces an adapter's list and hides a
 * text view. Kind 2 hands the view and two wishlist handlers to ProductView.handleClick, and kind
 * 3 finds a story group's position and reports that it was selected. The three objects must match
 * the types for the kind, or the casts throw ClassCastException.
 */
package app.oblevia

import android.view.View
import app.adapter.MultiTypeAdapter
import com.fentavio.peltedor.analytics.PeltedorEvent
import app.reels.StoryGroupAdapter
import app.reels.StoryGroupRecyclerView
import app.reels.invoke
import app.reels.StoryGroupItemView as StoryGroupView
import app.ui.widgets.PaymentOptionsAdapter
import app.ui2.ProductView
import app.ui2.WishlistResultHandler
import app.consent.ui.ItemViewHolder
import app.consent.ui.SavedCardAdapter
import com.lcw.feature.precheckout.presentation.productdetail.component.color.ProductColorComponentView
import com.lcw.widget.LcwTextView
import com.obremex.obremex_sdk.domain.model.SavedCard

class MultiClickListener(
    val target: Any,
    val second: Any,
    val third: Any,
    val kind: Int
) : View.OnClickListener {

    /** The product showcase sheet's form: it only holds the sheet's view model while the view exists. */
    constructor() : this(Unit, Unit, Unit, -1)

    var viewModel: Any? = null

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val viewHolder = target as InstallmentPlanViewHolder
                val adapter = second as PaymentOptionsAdapter
                val amount = third as AmountInfoDto

                // Update current selection
                val index = viewHolder.bindingAdapterPosition
                // Clicking the row that is already selected does nothing. Moving from row 2 to row
                // 5 redraws rows 2 and 5, then passes that row's amount to the adapter's inflater
                // callback.
                if (index != adapter.selectedPosition) {
                    val previousSelected = adapter.selectedPosition
                    adapter.selectedPosition = viewHolder.bindingAdapterPosition
                    // -1 means nothing was selected before, so there is no old row to redraw.
                    if (previousSelected > -1) {
                        adapter.notifyItemChanged(previousSelected)
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    (adapter.inflater as (Any?) -> Unit).invoke(amount)
                }
            }

            1 -> {
                val adapter = target as MultiTypeAdapter
                val items = second as ArrayList<*>
                val view = third as ProductColorComponentView

                @Suppress("UNCHECKED_CAST")
                adapter.submitList(items as List<Any>)
                (view.binding.textView as LcwTextView).visibility = View.GONE
            }

            2 -> {
                ProductView.handleClick(
                    target as ProductView,
                    second as WishlistResultHandler,
                    third as WishlistResultHandler
                )
            }

            3 -> {
                val storyGroupView = target as StoryGroupView
                val adapter = second as StoryGroupAdapter
                val recycler = third as StoryGroupRecyclerView

                // Nothing happens when the view has no group item bound.
                storyGroupView.peltedorGroupItem?.let {
                    // Linear search by groupId. indexToScroll stays -1 if no adapter item matches,
                    // and that -1 is still passed to the callback.
                    var indexToScroll = -1
                    var index = 0
                    for (currentItem in adapter.peltedorGroupItems) {
                        if (currentItem?.groupId == it.groupId) {
                            indexToScroll = index
                            break
                        }
                        index++
                    }
                    // The story at position unseenCount is the one reported with the selection
                    // event.
                    val story = it.stories[it.unseenCount]
                    // The event is tracked before the selection callback runs.
                    recycler.peltedorTracker.trackEvent(PeltedorEvent.Selected, it, story)
                    recycler.onPeltedorGroupSelected?.invoke(it, indexToScroll)
                }
            }

            else -> {
                val holder = target as ItemViewHolder
                val adapter = second as SavedCardAdapter
                val card = third as SavedCard

                val newSelected = holder.binding
                val lastSelected = adapter.selectedHolder
                // Tapping the selected card again changes nothing.
                if (newSelected == lastSelected) return
                adapter.selectedHolder = newSelected
                adapter.selectedCard = card
                // updateSelection runs only after selectedHolder and selectedCard are set, first
                // for the new holder and then for the previous one if there was one.
                adapter.updateSelection(newSelected)
                lastSelected?.let { adapter.updateSelection(it) }
                adapter.selectedHolder = newSelected
            }
        }
    }
}
