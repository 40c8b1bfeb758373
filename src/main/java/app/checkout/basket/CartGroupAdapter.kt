/*
 * Shows the basket grouped by seller. Each row has a header title, a select-all checkbox, a nested
 * list of cart items, a nested list of suggestions and a divider that is hidden on the last row.
 * onCreateViewHolder inflates the row and gathers its views into a ComponentViewBinding.
 * onBindViewHolder fills them from a ShoppingCartItemGroupUiModel and builds new nested adapters
 * on every bind. The callbacks given to the constructor are read back through the holder's `cart`
 * reference, which is this adapter. From there they are handed to each nested BasketItemAdapter
 * and, for the group checkbox, to CartCheckedListener.
 */
package app.checkout.basket

import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.checkout.event.BasketActionCallback
import app.checkout.event.BasketEventCallback
import app.checkout.event.BasketItemActionHandler
import app.checkout.event.CartGroupCallback
import app.checkout.event.CheckoutEventHandler
import app.favorite.FavoriteManager
import app.diff2.DiffCallback
import app.editor.MultiActionHandler
import app.locale.LocalizedStrings
import app.text.spans.setFormattedText
import util.range.DiffCallbackDispatcher
import app.util8.fromHtml
import app.view.binding.ComponentViewBinding
import views.ViewLookup
import checkout.ui.adapter.OrderDetailAdapter
import com.google.android.material.checkbox.MaterialCheckBox
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemGroupUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartSuggestionUiModel
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import textunit.LayoutInflaterUtils

/**
 * The constructor arguments are only stored here and passed on to the nested item adapters;
 * `lifecycleOwner` is a CoroutineScope, not a lifecycle.
 */
class CartGroupAdapter(
    val itemActions: BasketItemActionHandler,
    val groupActions: MultiActionHandler,
    val suggestionActions: CartGroupCallback,
    val headerActions: CheckoutEventHandler,
    val productActions: BasketActionCallback,
    val promotionActions: CheckoutEventHandler,
    val giftActions: BasketEventCallback,
    val basketActions: LocalizedStrings,
    val tracker: FavoriteManager,
    val lifecycleOwner: CoroutineScope
) :
    ListAdapter<ShoppingCartItemGroupUiModel, RecyclerView.ViewHolder>(
        DiffCallback<ShoppingCartItemGroupUiModel>(
            DiffCallbackDispatcher(27),
            DiffCallbackDispatcher(28)
        )
    ) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns CartItemViewHolder, so this cast holds for holders
        // this adapter created.
        val viewHolder = holder as CartItemViewHolder
        val item = getItem(position) as ShoppingCartItemGroupUiModel

        val binding = viewHolder.binding
        val methodReference = viewHolder.cart
        // For example, with 3 groups, the holder at position 2 is the last one, and its divider is
        // set to GONE below.
        val isLast = viewHolder.absoluteAdapterPosition == methodReference.itemCount - 1
        // Every bind creates a new item adapter and sets it on the nested list, replacing the one
        // set by an earlier bind.
        val adapter = BasketItemAdapter(
            methodReference.itemActions,
            // The delete dialog takes the row, its product and where the delete came from: the
            // swiped row's delete button or the minus at quantity 1.
            { view, item, _ ->
                val source = if (view.id == R.id.llDeleteButton) R.string.leftSwipeDelete else R.string.trash
                // The lambda's `item` shadows the group `item`, so the cart item is what gets
                // deleted; any view other than llDeleteButton maps to R.string.trash.
                methodReference.groupActions(item, item.productId, methodReference.basketActions.getString(source))
            },
            methodReference.suggestionActions,
            methodReference.headerActions,
            methodReference.productActions,
            methodReference.promotionActions,
            { methodReference.giftActions() },
            methodReference.basketActions,
            methodReference.tracker,
            methodReference.lifecycleOwner
        )
            .also {
                // toList hands the adapter a copy, so later changes to the model's list do not
                // reach the list the adapter holds.
                it.submitList(item.items.toList())
            }
        (binding.fourthView as LcwRecyclerView).setAdapter(adapter)

        // The suggestion list is diffed with BasketDiffCallback kind 9
        // (ShoppingCartSuggestionUiModel ids) and kind 10 (whole objects).
        val suggestionAdapter = OrderDetailAdapter(
            DiffCallback<Any>(
                BasketDiffCallback(
                    9
                ), BasketDiffCallback(10)
            ), 4
        ).also {
            it.submitList(item.suggestionList.toList())
        }
        (binding.fifthView as LcwRecyclerView).setAdapter(suggestionAdapter)

        val headerTitle = binding.primaryText as LcwTextView
        val cbAllProductGroup: MaterialCheckBox = binding.secondView as LcwCheckBox

        headerTitle.setFormattedText(item.headerTitle.fromHtml())

        // The listener is removed before the stored state is set, so restoring the checkbox on a
        // recycled row does not fire the old listener and report a selection change the user never
        // made.
        cbAllProductGroup.setOnCheckedChangeListener(null)
        cbAllProductGroup.setChecked(item.isSellerSelected)
        (binding.thirdView as LcwView).setVisibility(if (isLast) View.GONE else View.VISIBLE)

        // The listener is attached only after the state is set, so it reacts to user toggles
        // alone; kind 0 sends them down the seller-group path.
        cbAllProductGroup.setOnCheckedChangeListener(
            CartCheckedListener(
                methodReference,
                item,
                0
            )
        )
    }

    /**
     * viewType is ignored: every row uses the same group layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflaterUtils.inflate(
            parent,
            R.layout.item_shopping_cart_group,
            parent,
            false
        )
        // Tracks the id of the first view that could not be found
        var missingId = R.id.cbAllProductGroup
        val allProductGroup = ViewLookup.findChildViewById(R.id.cbAllProductGroup, view) as LcwCheckBox?
        if (allProductGroup != null) {
            missingId = R.id.clSuggestion
            // clSuggestion must exist for the row to be built, but it is not passed into the
            // binding.
            if (ViewLookup.findChildViewById(R.id.clSuggestion, view) as LcwConstraintLayout? != null) {
                missingId = R.id.line
                val line = ViewLookup.findChildViewById(R.id.line, view) as LcwView?
                if (line != null) {
                    missingId = R.id.rvShoppingCartItem
                    val shoppingCartItems = ViewLookup.findChildViewById(R.id.rvShoppingCartItem, view) as LcwRecyclerView?
                    if (shoppingCartItems != null) {
                        missingId = R.id.rvSuggestionList
                        val suggestionList = ViewLookup.findChildViewById(R.id.rvSuggestionList, view) as LcwRecyclerView?
                        if (suggestionList != null) {
                            missingId = R.id.tvHeaderTitle
                            val headerTitle = ViewLookup.findChildViewById(R.id.tvHeaderTitle, view) as LcwTextView?
                            if (headerTitle != null) {
                                val binding = ComponentViewBinding(
                                    view as LcwConstraintLayout,
                                    allProductGroup,
                                    line,
                                    shoppingCartItems,
                                    suggestionList,
                                    headerTitle
                                )
                                // The holder keeps this adapter, and onBindViewHolder reads the
                                // callbacks back from it.
                                return CartItemViewHolder(this, binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; missingId then holds the id that was being
        // searched for, and its resource name goes into the message.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
