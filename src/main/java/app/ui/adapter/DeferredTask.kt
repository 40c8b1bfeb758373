/*
 * Packs a target, a payload, a position and a kind into one no-argument function, so that a row
 * click handler, a descriptor builder or a flow factory can be made now and run later. Calling it
 * casts target and payload to the types its kind expects and runs that kind's branch. Most
 * branches are list selection handlers: they move the adapter's selected position, redraw the old
 * and new rows and then call the adapter's listener with the item. Other branches build serial
 * descriptors, forward to an Http2Connection call, build a flow or toggle a favorite. The caller
 * must pair each kind with matching argument types, or the casts throw ClassCastException.
 */
package app.ui.adapter

import android.view.View
import app.catalog.country.CountryAdapter
import app.catalog.country.ListViewHolder
import app.checkout.adapter2.CheckoutAdapter
import app.checkout.adapter3.ReturnShippingCompanyAdapter
import app.checkout.basket.BasketItemAdapter
import app.checkout.payment.InstallmentAdapter
import app.checkout.address.MultiActionSuspendLambda
import checkout.creditcard.CreditCardInstallmentAdapter
import app.checkout.payment.MasterPassCardAdapter as SavedCardsAdapter
import app.checkout.returns.listener.PaymentOptionListener
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import app.coroutines.flow.ChainedFlow
import coroutines.flow.CatchingFlow
import coroutines.flow.FlowBuilder
import coroutines.flow.FlowKt
import coroutines.flow.SuspendingFlowCollector
import app.flow.CollectorSuspendLambda
import app.flow.ErrorEmitter
import app.flow.FlowLambda
import app.holder.SimplifiedCollectionAdapter
import app.home.presentation.HomeTabViewModel
import app.language2.LanguageAdapter
import mainbanner.MainAppBannerAdapter
import productbox.ProductBoxViewHolder
import app.savedcards.CardsAdapterUIModel
import app.selection2.SelectionListAdapter
import app.sizeselector.adapter.SizeAdapter
import app.decoration.ButtonControlEnum
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartItemUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.ReturnShippingCompanyListUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.RefundPlanItemListUiModel
import com.lcw.feature.component.quickfilter.model.QuickFilterUiModel
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.favorite.domain.model.collection.ui.SimplifiedCollectionUiModel
import com.lcw.feature.precheckout.domain.model.country.SupportedLanguageUiModel
import com.lcw.feature.precheckout.domain.model.home.LiveSuperAppUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.lcw.feature.view.size.SizeComponentUiModel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.a

// Runs one of several deferred actions, selected by kind.
class DeferredTask : () -> Any? {
    /**
     * What target and payload hold depends on kind: usually an adapter and the clicked item, in
     * either order, so each branch casts them itself.
     */
    val target: Any?
    val payload: Any?
    val position: Int
    /**
     * Kinds 0 to 16 have their own branches; any other value, negative ones included, runs the
     * favorite branch at the end of invoke.
     */
    val kind: Int

    /**
     * Takes position before payload; the constructor below takes them the other way round, and
     * Kotlin picks between the two by the argument types.
     */
    constructor(target: Any?, position: Int, payload: Any?, kind: Int) {
        this.kind = kind
        this.position = position
        this.target = target
        this.payload = payload
    }

    /**
     * For descriptor building, the name becomes target, the enum's descriptor becomes payload, position is
     * the element count and kind is fixed at 4.
     */
    constructor(position: Int, target: String, payload: SerialDescriptor) : this(target, position, payload, 4)

    /**
     * Payload comes before position here. ProductAdapter's click handler uses this form for kind
     * 0, with the chip as target, the adapter as payload and the holder's position.
     */
    constructor(target: Any?, payload: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.payload = payload
        this.position = position
    }

    /**
     * The opt-in covers buildSerialDescriptor in kind 4. Most branches return Unit; kind 4 returns
     * an array of descriptors, kind 7 returns the connection call's result and kind 15 returns a
     * flow, so callers of those kinds must cast the result.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val model = target as QuickFilterUiModel
                val adapter = payload as ProductAdapter
                // A chip whose model is already marked selected is ignored; the check reads the
                // model flag, not selectedPosition. Example: with 2 selected, a tap at 5 sets
                // selectedPosition to 5, redraws rows 2 and 5, then calls the listener with the
                // chip id, 5 and 5.
                if (!model.isSelectedItem) {
                    val old = adapter.selectedPosition
                    val i2 = position
                    adapter.selectedPosition = i2
                    adapter.notifyItemChanged(old)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.itemClickListener.invoke(model.id, adapter.selectedPosition, i2)
                }
                return Unit
            }
            1 -> {
                val adapter = target as SelectionListAdapter
                val item = payload as SelectionListUiModel
                // Same as kind 6: a repeat tap on the selected row neither redraws anything nor
                // calls the listener.
                val old = adapter.selectedPosition
                val new = position
                if (old != new) {
                    adapter.selectedPosition = new
                    adapter.notifyItemChanged(old)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.listener.invoke(item)
                }
                return Unit
            }
            2 -> {
                val adapter = target as LanguageAdapter
                val item = payload as SupportedLanguageUiModel
                val old = adapter.selectedPosition
                val new = position
                // An old value of -1 means nothing was selected yet, so only the new row is
                // redrawn. Both redraws pass Unit as the change payload, and bind then receives
                // the item and the new position.
                if (old == new) {
                    return Unit
                } else {
                    adapter.selectedPosition = new
                    val notificationPayload = Unit
                    if (old != -1) {
                        adapter.notifyItemChanged(old, notificationPayload)
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition, notificationPayload)
                    adapter.bind(item, new)
                    return notificationPayload
                }
            }
            3 -> {
                val adapter = target as InstallmentAdapter
                val item = payload as CreditCardPaymentOptionUiModel
                // No selection state is kept here; the listener gets the option and its position.
                // Kind 9 does the same for CreditCardInstallmentAdapter.
                adapter.listener.invoke(item, position)
                return Unit
            }
            4 -> {
                val name = target as String
                val descriptor = payload as SerialDescriptor
                val n = position
                // One object descriptor per element, named target plus a dot plus the element
                // name. For example, "Size" with elements "S" and "M" and position 2 gives
                // "Size.S" and "Size.M". The descriptor needs at least position elements.
                val descriptors = arrayOfNulls<SerialDescriptor>(n)
                for (i in 0 until n) {
                    // Each built descriptor has the OBJECT kind and no elements of its own, so
                    // only its serial name tells the elements apart.
                    descriptors[i] = buildSerialDescriptor(name + "." + descriptor.getElementName(i), StructureKind.OBJECT)
                }
                return descriptors
            }
            5 -> {
                val adapter = target as BasketItemAdapter
                val item = payload as ShoppingCartItemUiModel
                // Passes the opposite of the item's current flag, so each call toggles the basket
                // item's selection; this branch does not change the model flag itself.
                adapter.changeBasketItem(item, !item.isSelectedItem)
                return Unit
            }
            6 -> {
                val adapter = target as SelectionListAdapter
                val item = payload as SelectionListUiModel
                val old = adapter.selectedPosition
                val new = position
                if (old != new) {
                    adapter.selectedPosition = new
                    adapter.notifyItemChanged(old)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.listener.invoke(item)
                }
                return Unit
            }
            7 -> {
                // The casts check the argument types; the result of the call is returned as it is.
                target as Http2Connection
                payload as List<*>
                return Http2Connection.a(target, position, payload)
            }
            8 -> {
                val adapter = target as SizeAdapter
                val item = payload as SizeComponentUiModel
                // Button choice, worked through: if size help is shown, ADD_TO_BASKET; otherwise a
                // size with heights gives CHOOSE_HEIGHT; with no heights, an available size gives
                // ADD_TO_BASKET, an unavailable one with stock active and reminders enabled gives
                // STOCK_REMINDER, and any other case gives OUT_OF_STOCK.
                val button = if (adapter.showSizeHelp) {
                    ButtonControlEnum.ADD_TO_BASKET
                } else if (item.heights.isEmpty()) {
                    if (SizeAdapter.hasAvailableSize(adapter, item.heights, item.stockCount) ||
                        !item.isStockActive ||
                        !item.isNotifyStockAvailableEnabled
                    ) {
                        if (SizeAdapter.hasAvailableSize(adapter, item.heights, item.stockCount)) {
                            ButtonControlEnum.ADD_TO_BASKET
                        } else {
                            ButtonControlEnum.OUT_OF_STOCK
                        }
                    } else {
                        ButtonControlEnum.STOCK_REMINDER
                    }
                } else {
                    ButtonControlEnum.CHOOSE_HEIGHT
                }
                // The button is worked out even on a repeat tap, but only a change of position
                // marks the item selected, redraws rows and calls onSizeClick; an old position of
                // -1 means there is no earlier row to redraw.
                val old = adapter.selectedPosition
                val new = position
                if (old != new) {
                    adapter.selectedPosition = new
                    item.isSelected = true
                    if (old != -1) {
                        adapter.notifyItemChanged(old)
                    }
                    adapter.notifyItemChanged(new)
                    adapter.onSizeClick.invoke(item, new, button)
                }
                return Unit
            }
            9 -> {
                val adapter = target as CreditCardInstallmentAdapter
                val item = payload as CreditCardPaymentOptionUiModel
                adapter.listener.invoke(item, position)
                return Unit
            }
            10 -> {
                val adapter = target as SavedCardsAdapter

                val item = payload as CardsAdapterUIModel
                // The listener gets the card inside the UI model, not the model itself, plus the
                // position.
                adapter.listener.invoke(item.card, position)
                return Unit
            }
            11 -> {
                val adapter = target as CountryAdapter
                val holder = payload as ListViewHolder
                val old = adapter.selectedPosition
                val new = position
                // Only the old row is redrawn through the adapter; the tapped row shows its tick
                // because the holder's icon is made visible directly, and the listener gets just
                // the position.
                if (old == new) {
                    return Unit
                } else {
                    adapter.selectedPosition = new
                    val notificationPayload = Unit
                    if (old != -1) {
                        adapter.notifyItemChanged(old, notificationPayload)
                    }
                    holder.binding.selectedIcon.visibility = View.VISIBLE
                    adapter.listener.invoke(new)
                    return notificationPayload
                }
            }
            12 -> {
                val adapter = target as CheckoutAdapter
                val item = payload as RefundPlanItemListUiModel
                // mode holds the selected row index here. There is no same-position check, so a
                // repeat tap redraws the row twice and still calls the callback.
                val old = adapter.mode
                adapter.mode = position
                adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(adapter.mode)
                val callback = adapter.callback
                val selectedPlan = item.refundPlanMethod
                // Throws ClassCastException unless the adapter's callback implements
                // PaymentOptionListener (the return option screen's).
                callback as PaymentOptionListener
                callback.onPaymentOptionSelected(selectedPlan)
                return Unit
            }
            13 -> {
                val adapter = target as ReturnShippingCompanyAdapter
                val item = payload as ReturnShippingCompanyListUiModel
                // As in kind 12, a repeat tap still redraws and reports; the callback gets the
                // company's id, name and image URL as separate values.
                val old = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(old)
                adapter.notifyItemChanged(adapter.selectedPosition)
                val callback = adapter.callback
                val shippingCompanyId = item.shippingCompanyId
                val shippingCompanyName = item.shippingCompanyName
                val imageURL = item.imageURL
                callback.onShippingCompanySelected(shippingCompanyId, shippingCompanyName, imageURL)
                return Unit
            }
            14 -> {
                val adapter = target as SimplifiedCollectionAdapter
                val item = payload as SimplifiedCollectionUiModel
                // The click is reported before the positions change. previousPosition is nullable:
                // the new row is redrawn first, and the old row only when previousPosition holds a
                // value.
                adapter.onCollectionClick(item)
                adapter.previousPosition = adapter.selectedPosition
                adapter.selectedPosition = position
                adapter.notifyItemChanged(position)
                val previousPosition = adapter.previousPosition
                if (previousPosition != null) {
                    adapter.notifyItemChanged(previousPosition.toInt())
                }
                return Unit
            }
            15 -> {
                val target = target as HomeTabViewModel
                val payload = payload as String
                val i = position
                // Builds a flow from the view model's pageRepository, the string payload and the
                // position, wraps it in several flow stages and moves it to the repository's
                // dispatcher with flowOn. Nothing here collects it; it is returned to the caller.
                // The dispatcher is cast to CoroutineDispatcher, so any other type there throws.
                val savedStateManager = target.pageRepository
                val flow = FlowBuilder(MultiActionSuspendLambda(savedStateManager, payload, i, null, 0))
                val dispatcher = savedStateManager.dispatcher as Dispatcher
                val started = SuspendingFlowCollector(ErrorEmitter(2, null, 18), flow)
                val completed = ChainedFlow(started, CollectorSuspendLambda(3, null, 18))
                return FlowKt.flowOn(CatchingFlow(completed, FlowLambda(3, null, 18)), dispatcher)
            }
            16 -> {
                val adapter = target as MainAppBannerAdapter
                val item = payload as LiveSuperAppUiModel
                val old = adapter.selectedPosition
                val new = position
                // Unlike kinds 1 and 6, the listener is called even when the same banner is tapped
                // again; only the redraw is skipped. Both redraws carry the PAYLOAD_SELECTION
                // string as their change payload.
                if (new != old) {
                    adapter.selectedPosition = new
                    adapter.notifyItemChanged(old, "PAYLOAD_SELECTION")
                    adapter.notifyItemChanged(adapter.selectedPosition, "PAYLOAD_SELECTION")
                }
                adapter.listener.invoke(item, new)
                return Unit
            }
            else -> {
                // Reached by any kind not listed above. The result of isFavorite is cast to
                // Boolean, so a non-Boolean result throws.
                val adapter = target as ProductBoxViewHolder
                val item = payload as ProductBoxUiModel
                // Flips the icon to the opposite of the current favorite state for item.optionRef.
                // The holder's favourite listener (its primaryClick) is optional.
                adapter.updateFavoriteIcon(!(adapter.isFavorite.invoke(item.optionRef) as Boolean))
                val listener = adapter.primaryClick
                if (listener != null) {
                    listener.invoke(item, position)
                }
                return Unit
            }
        }
    }
}
