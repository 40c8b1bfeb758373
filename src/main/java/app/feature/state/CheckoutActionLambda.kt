/*
 * Packs fourteen different actions behind one no-argument function: kind picks a branch, which
 * casts the four untyped slots p1 to p4 to the types it needs. Loading branches forward the slots
 * to a repository, plus a cart id, session id or setting read from the view model, and return its
 * result unchanged. The UI branches build a dialog, set a tooltip or update a filter selection,
 * and return Unit. The slot order must match what the chosen branch casts, or invoke throws
 * ClassCastException. The secondary constructors place their arguments to suit that.
 */
package app.feature.state

import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import app.account.AccountViewModel
import ui.loading.LoadingViewModel
import app.checkout.basket.BasketItemAdapter
import app.checkout.basket.QuantityOptionClickListener
import app.checkout.event.ShoppingCartViewModel
import app.contact.ContactForm
import app.contract.ContractViewModel
import app.locale.LocalizedStrings
import app.extensions.chainRequest
import app.filter.FilterOption
import app.filter.FilterOptionAdapter
import app.filter.FilterOptionViewHolder
import app.listitem.FilterItemBinding
import app.loyalty.PointsRequestAction
import app.points.PointsViewModel
import app.store.StoreSelectionViewModel
import app.storeinfo.StoreUiModel
import app.tooltip.TooltipMargins
import app.tooltip.TooltipPosition
import app.tooltip.setTooltip
import app.user.UserViewModel
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.basket.wishlist.ThankYouNoteUiModel
import app.view.binding.BasketItemBinding
import com.lcw.feature.precheckout.presentation.productdetail.component.color.ProductColorComponentView
import com.lcw.widget.LcwImageView
import com.belrator.android.R

class CheckoutActionLambda(
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val kind: Int
) : () -> Any? {

    /**
     * Puts itemId in p2 and comment in p3 under kind 3.
     */
    constructor(viewModel: ShoppingCartViewModel, comment: String?, itemId: Long?, quantity: Int?) :
        this(viewModel, itemId, comment, quantity, 3)

    /**
     * Rotates the strings so that p2 = third, p3 = first and p4 = second. Branches that read p3,
     * p4 and p2 in that order, such as 8, 11 and 12, therefore receive first, second and third as
     * given.
     */
    constructor(viewModel: LoadingViewModel, first: String?, second: String?, third: String?, kind: Int) :
        this(viewModel, third, first, second, kind)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = p1 as UpdateStoreAddressViewModel
                return viewModel.addressUseCase.addToAddress(p2 as AddressUiModel, p3 as String?, p4 as String?)
            }
            1 -> {
                val viewModel = p1 as ShoppingCartViewModel
                return viewModel.useCases.thankYouNoteRepository.deleteItem(
                    p2 as Long?,
                    p3 as ThankYouNoteUiModel?,
                    p4 as ArrayList<ShoppingCartItemUiModel?>?
                )
            }
            2 -> {
                val viewModel = p1 as ShoppingCartViewModel
                return viewModel.useCases.basketRepository.fetchItems(
                    viewModel.cartState.cartId,
                    p2 as Long?,
                    p3 as Long?,
                    viewModel.currentSessionId(),
                    p4 as Boolean?
                )
            }
            3 -> {
                val viewModel = p1 as ShoppingCartViewModel
                // Reads p3 before p2, so a call built by the ShoppingCartViewModel constructor
                // passes the comment first, then the item id and quantity. When the settings are
                // limited, 20L goes last; otherwise null does.
                return viewModel.useCases.giftNoteRepository.updateItem(
                    p3 as String?,
                    p2 as Long?,
                    p4 as Int?,
                    viewModel.cartState.cartId,
                    viewModel.currentSessionId(),
                    if (viewModel.settings.isLimited) 20L else null
                )
            }
            4 -> {
                val viewModel = p1 as ShoppingCartViewModel
                return viewModel.useCases.basketItemRepository.loadItem(
                    p2 as Long?,
                    p3 as Long?,
                    p4 as Int?,
                    viewModel.currentSessionId(),
                    viewModel.cartState.cartId
                )
            }
            5 -> {
                val viewHolder = p1 as BasketItemBinding
                val preferOnCondition = p2 as Array<String>?
                val itemUiModel = p3 as ShoppingCartItemUiModel
                val adapter = p4 as BasketItemAdapter
                val builder = AlertDialog.Builder(viewHolder.itemLayout.context)
                builder.setItems(preferOnCondition, QuantityOptionClickListener(itemUiModel, adapter))
                val alert = builder.create()
                // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog reach the windows behind
                // it. FLAG_WATCH_OUTSIDE_TOUCH still reports those touches to the dialog, and
                // together with setCanceledOnTouchOutside that closes it.
                alert.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                )
                alert.window?.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
                alert.setCancelable(true)
                alert.setCanceledOnTouchOutside(true)
                alert.show()
                return Unit
            }
            6 -> {
                val viewModel = p1 as ProductColorComponentView
                val localizedStrings = p2 as LocalizedStrings
                val viewLifecycle = p3 as LifecycleOwner
                val callback = p4 as Function0<*>
                val imgInfo = viewModel.binding.infoImage as LcwImageView
                imgInfo.setTooltip(
                    viewLifecycle,
                    localizedStrings.getString(R.string.mixAssortieInfoDetail),
                    TooltipPosition.TOP,
                    TooltipMargins(R.dimen.dp_12, bottom = R.dimen.dp_12),
                    R.dimen.dp_0
                )
                // The callback runs right after the tooltip is attached, on every invoke.
                callback.invoke()
                return Unit
            }
            7 -> {
                val receiver = p1 as FilterOption
                val bindingAdapter = p2 as FilterOptionAdapter
                val selected = bindingAdapter.selectedItems
                val itemBinding = p3 as FilterItemBinding
                val viewHolder = p4 as FilterOptionViewHolder
                // The option with id "-99" acts on the whole list. The selection is cleared and,
                // if that option's checkbox was not yet checked, refilled with every item in
                // currentList. With three options and an unchecked box, all three end up selected;
                // with a checked box, none do. A full refresh follows because any row may change.
                if (receiver.id == "-99") {
                    selected.clear()
                    if (!itemBinding.checkBox.isChecked) {
                        val allItems = bindingAdapter.currentList
                        selected.addAll(allItems)
                    }
                    bindingAdapter.notifyDataSetChanged()
                } else {
                    // Any other option first drops the "-99" entry and refreshes row 0, where that
                    // entry is expected to sit, then toggles itself in or out. For example, with
                    // [-99, A, B] all selected, tapping B leaves only A.
                    val allItem = selected.find { it.id == "-99" }
                    if (allItem != null) {
                        selected.remove(allItem)
                        bindingAdapter.notifyItemChanged(0)
                    }
                    if (selected.contains(receiver)) {
                        selected.remove(receiver)
                    } else {
                        selected.add(receiver)
                    }
                    bindingAdapter.notifyItemChanged(viewHolder.adapterPosition)
                }
                // Listeners get a copy, so later changes to selectedItems do not alter the list
                // they received.
                bindingAdapter.onSelectionChanged(selected.toList())
                return Unit
            }
            8 -> {
                val viewModel = p1 as ContractViewModel
                return viewModel.contractRepository.load(p3 as String, p4 as String, p2 as String)
            }
            9 -> {
                val repo = p1 as PointsViewModel
                val cardId = p2 as Long?
                val code = p3 as String
                val priceId = p4 as Long?
                val points = repo.repositories.pointsRepository.getPoints()
                // The points are read first, then handed to chainRequest together with a
                // PointsRequestAction built from the other slots; chainRequest's result is
                // returned.
                return chainRequest(PointsRequestAction(repo, cardId, code, priceId), points)
            }
            10 -> {
                val viewModel = p1 as AccountViewModel
                val form = p2 as ContactForm
                val telephone = p3 as String
                val dayWithDate = p4 as String
                return viewModel.accountRepository.l(
                    telephone,
                    dayWithDate, null,
                    form.value,
                    form.type, form.title,
                    form.code,
                    form.description
                )
            }
            11 -> {
                val viewModel = p1 as AccountViewModel
                val accessToken = p3 as String
                val key = p4 as String
                val value = p2 as String
                return viewModel.tokenRepository.submit(accessToken, key, value)
            }
            12 -> {
                val viewModel = p1 as UserViewModel
                return viewModel.userRepository.update(p3 as String, p4 as String, p2 as String)
            }
            else -> {
                // Any kind not matched above, negatives included, lands here and is cast as a
                // store selection.
                val viewModel = p1 as StoreSelectionViewModel
                val store = p2 as StoreUiModel
                val name = p3 as String
                val phoneNumber = p4 as String
                return viewModel.addressUseCase.addStore(store, name, phoneNumber)
            }
        }
    }
}
