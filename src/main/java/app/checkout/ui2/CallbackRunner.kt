/*
 * Dispatches one deferred action chosen by an integer code, casting three untyped captured values
 * to the types that action expects. Each branch reads adapter positions, state values and user
 * data when invoke runs, not when the runner is built, so the action sees the state at click time.
 * Some branches update views or notify adapters and listeners. Others collect checkout, evaluation
 * or sign-in data, hand it to a repository or use case, and return that call's result. A value of
 * the wrong type for the chosen branch fails only at invoke, with a ClassCastException.
 */
package app.checkout.ui2

import android.widget.ImageView
import app.auth3.AuthViewModel
import app.checkout.address4.AddressRuleAdapter
import app.checkout.address4.PhoneViewHolder
import app.checkout.callbacks.OrderDetailCallback
import app.checkout.card.SelectedCardUiModel
import v60.OrderDetailAdapter
import app.checkout.events.ShipmentActionListener
import app.checkout.request.RequestViewModel
import app.checkout6.CheckoutEvent
import app.checkout6.CheckoutViewModel
import app.checkout6.PaymentOptionEvent
import app.checkout.sync.ProductEvaluationViewModel
import map.MapMarker
import app.jaldato.ui.BindingViewHolder
import app.jaldato.ui.JaldaToDetailAdapter
import purchase.PurchaseItemUiModel
import app.util.copyToClipboard
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.checkout.creditcard.CreditCardPaymentOptionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentUiModel
import com.lcw.feature.checkout.presentation.orderconfirmation.component.orderthanks.OrderThanksComponentView
import com.lcw.feature.precheckout.domain.model.norbeVel.NorbeVelFiltersUiModel
import com.lcw.feature.product.domain.model.commentSummary.ProductEvaluationImageUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import com.belrator.android.R
import com.skydoves.balloon.Balloon
import norbevel.NorbeVelProductAdapter
import norbevel.IxtaDorViewHolder
import kotlin.jvm.internal.Ref
import kotlin.jvm.functions.Function0
import kotlin.math.roundToInt
import productbox.ProductBoxViewHolder
import productbox.ProductSliderAdapter

// Runs one of several callbacks, chosen by [branch], with up to three captured values.
class CallbackRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val branch: Int,
) : Function0<Any?> {
    /**
     * Returns the last expression of the chosen branch. That is Unit for the UI branches, or the
     * call's result for branches 2, 3, 8, 10, 11 and the default.
     */
    override fun invoke(): Any? {
        // Only 0 to 11 have their own branch; any other value, negative ones included, falls to
        // the else branch, which selects a payment option.
        return when (branch) {
            0 -> {
                val callBack = first as OrderThanksCallBack
                val view = second as OrderThanksComponentView
                val strings = third as Map<Int, String>
                // The callback fires before the texts are set. A key missing from strings yields
                // null, which the TextView shows as empty text.
                callBack.onOrderThanksShown()
                view.binding.run {
                    firstPriceText.text = strings[R.string.emailHasBeenSentMessage]
                    brandText.text = strings[R.string.emailHasBeenSentTitle]
                }
            }
            1 -> {
                val adapter = first as AddressRuleAdapter
                val rule = second as AddressRuleUiModel
                val holder = third as PhoneViewHolder
                // bindingAdapterPosition is read at click time and passed on unchanged, so it can
                // be RecyclerView.NO_POSITION if the row was removed in the meantime.
                adapter.listener.onRuleChanged(rule, holder.bindingAdapterPosition)
                Unit
            }
            2 -> {
                // Both values may be null and are forwarded unchanged; the repository call's
                // return value becomes invoke's result.
                val viewModel = first as RequestViewModel
                val firstValue = second as String?
                val secondValue = third as String?
                viewModel.repository.request(firstValue, secondValue)
            }
            3 -> {
                val viewModel = first as ProductEvaluationViewModel
                // A null score or fitScore is passed to sendEvaluation as null, with no default
                // substituted.
                val score = second as Int?
                val fitScore = third as Int?
                val repository = viewModel.repository
                // The product fields come from the state's current value at click time, not from
                // values captured when the runner was made.
                val uiState = viewModel.uiState
                val productCode = uiState.value.product.productCode
                val optionId = uiState.value.product.optionId
                val isRecommended = uiState.value.product.isRecommended
                val isAnonymous = uiState.value.product.isAnonymous
                val hasSizeFeedback = uiState.value.product.hasSizeFeedback
                val sizeFeedback = uiState.value.product.sizeFeedback
                val userProvider = viewModel.userProvider
                // Joins the two names with one space, e.g. firstName "Jane" and lastName "Doe"
                // give "Jane Doe".
                val fullName =
                    "${userProvider.currentUser().firstName} ${userProvider.currentUser().lastName}"
                val email = userProvider.currentUser().email
                // Only finished uploads with a non-empty address are sent.
                val images = uiState.value.images
                    .filterIsInstance<ProductEvaluationImageUiModel.ImageOnly>()
                    .filter { it.imageUrl.isNotEmpty() && !it.isLoading }
                    .map { it.imageUrl }
                // toList copies the selected tags, so later selection changes do not alter the
                // list already sent.
                val tags = viewModel.selectedTags.toList()
                repository.sendEvaluation(
                    productCode,
                    optionId,
                    isRecommended,
                    isAnonymous,
                    score,
                    fitScore,
                    hasSizeFeedback,
                    sizeFeedback,
                    fullName,
                    email,
                    images,
                    tags,
                )
            }
            4 -> {
                val listener = first as NorbeVelProductAdapter
                val filterHolder = second as IxtaDorViewHolder
                val model = third as NorbeVelFiltersUiModel
                // current is the clicked row's absolute position. At 0 no item can become clicked,
                // so the first row clears every filter.
                val current = filterHolder.absoluteAdapterPosition
                val ignoreSelectedFilter = listener.currentList
                    .map {
                        // An item becomes clicked only if its title matches the clicked filter and
                        // it was not clicked before, so clicking a selected filter unselects it.
                        // E.g. with A clicked and B not, clicking B at row 2 gives A false and B
                        // true; clicking B again gives both false. Items sharing model's title all
                        // toggle together.
                        it.copy(
                            isFilterClicked =
                                model.title == it.title &&
                                    !it.isFilterClicked &&
                                    current != 0
                        )
                    }
                // The new list is not submitted to the adapter here. It only goes to listener,
                // together with the position read again.
                listener.listener.invoke(ignoreSelectedFilter, filterHolder.absoluteAdapterPosition)
                Unit
            }

            5 ->{
                val listener = first as ShipmentActionListener
                val shipment = second as ShipmentUiModel
                val adapter = third as OrderDetailAdapter
                // Despite its name, clipboard holds the Context of the listener's bound view,
                // which copyToClipboard receives.
                val clipboard = listener.binding.view.context
                // The shipment number is copied first, then OrderDetailCallback gets the localized
                // shipmentNoCopied text. The cast throws if the adapter's callback is of another
                // type.
                copyToClipboard(clipboard, shipment.shipmentNumber)
                (adapter.callback as OrderDetailCallback).onQrResultReceived(
                    adapter.stringProvider(R.string.shipmentNoCopied)
                )
                Unit
            }

            6 -> {
                // Ref.ObjectRef shares the balloon by reference, so a popup assigned after this
                // runner was built is still the one dismissed. A null element is skipped, and the
                // detail action runs after the dismiss in every case.
                val popup = first as Ref.ObjectRef<Balloon>
                val imageView = second as ImageView
                val openProductDetailAction = third as Function0<Unit>
                popup.element?.dismiss()
                val xy = IntArray(2)
                imageView.getLocationOnScreen(xy)
                openProductDetailAction()
            }
            7 -> {
                val adapter = first as JaldaToDetailAdapter
                val holder = second as BindingViewHolder<*>
                val item = third as PurchaseItemUiModel
                // The old position is saved before it is overwritten so that both the previously
                // and the newly selected rows are rebound. Clicking the same row notifies it
                // twice.
                val previousPosition = adapter.selectedPosition
                adapter.selectedPosition = holder.adapterPosition
                adapter.notifyItemChanged(previousPosition)
                adapter.notifyItemChanged(adapter.selectedPosition)
                // Each marker tag is turned into text and parsed as a Long to match item.id, so a
                // tag "42" matches id 42. A non-numeric tag or no match gives a null marker, and
                // the listener still receives the item.
                val selectedMarker =
                    (adapter.selectedItem as Iterable<MapMarker>).firstOrNull {
                        it.tag.toString().toLongOrNull() == item.id
                    }
                adapter.listener.invoke(item, selectedMarker)
                Unit
            }

            8 -> {
                // Phone and flag may be null and go straight to phoneUseCase.execute, whose result
                // is returned.
                val viewModel = first as AuthViewModel
                val phone = second as String?
                val flag = third as Boolean?
                viewModel.phoneUseCase.execute(phone, flag)
            }

            9 -> {
                val adapter = first as ProductSliderAdapter
                val item = second as ProductBoxUiModel
                val holder = third as ProductBoxViewHolder
                // primaryClick runs before isFavorite is queried, so the icon is chosen from the
                // state after the click handler has run.
                adapter.primaryClick.invoke(item, holder.adapterPosition)
                val isFavorite = adapter.isFavorite.invoke(item.optionRef)
                holder.binding.favoriteButton.setImageResource(
                    if (isFavorite) R.drawable.ic_unfavorite_common
                    else R.drawable.ic_favorite_common
                )
            }

            10 -> {
                val viewModel = first as CheckoutViewModel
                val options = second as SelectedCardUiModel
                val eventParams = third as CheckoutEvent
                val dependencies = viewModel.lazyItems
                val installmentRepository = dependencies.installmentRepository
                // The agreement flag comes from checkoutState, while address, amounts and coupon
                // come from mutableCheckoutState; all are read at invoke time.
                val isAgreementChecked = viewModel.checkoutState.value.isAgreementChecked
                val state = viewModel.mutableCheckoutState
                val addressId = state.value.deliveryAddress.id
                val totalAmount = state.value.totalAmount
                val shippingAmount = state.value.shippingAmount
                val binNumber = options.binNumber
                val isSavedCard = options.isSavedCard
                val isMasterPass = options.isMasterPass
                // eventParams must be a PaymentOptionEvent; any other CheckoutEvent throws a
                // ClassCastException here.
                val eventName = (eventParams as PaymentOptionEvent).eventName
                val email = viewModel.customerInfo.email.value
                val cardAlias = options.cardAlias
                val cardToken = options.cardToken
                val bankCode = options.bank.code
                val installment = options.installment
                val installmentLabel = installment.label
                val hasInstallment = options.hasInstallment
                // When hasInstallment is false, both label and rate are sent as null, even though
                // the rate is still computed.
                val label = if (hasInstallment) installmentLabel else null
                // The rate is scaled to a percent and rounded to a whole number with ties going
                // up: 0.125 gives 12.5, sent as "13", and 0.25 gives "25".
                val rate = (100 * installment.rate).roundToInt().toString()
                val installmentRate = if (hasInstallment) rate else null
                val couponCode = state.value.couponCode
                installmentRepository.getInstallments(
                    isAgreementChecked,
                    addressId,
                    totalAmount,
                    shippingAmount,
                    binNumber,
                    isSavedCard,
                    isMasterPass,
                    cardAlias,
                    cardToken,
                    bankCode,
                    eventName,
                    email,
                    label,
                    installmentRate,
                    hasInstallment,
                    couponCode,
                )
            }

            11 -> {
                val viewModel = first as CheckoutViewModel
                val selectedCard = second as SelectedCardUiModel
                // bankId may be null and is forwarded unchanged as the second-to-last argument.
                val bankId = third as String?
                val paymentInfoRepository = viewModel.lazyItems.paymentInfoRepository
                val isAgreementChecked = viewModel.checkoutState.value.isAgreementChecked
                val state = viewModel.mutableCheckoutState
                val addressId = state.value.deliveryAddress.id
                val totalAmount = state.value.totalAmount
                val shippingAmount = state.value.shippingAmount
                val binNumber = selectedCard.binNumber
                val isSavedCard = selectedCard.isSavedCard
                val isMasterPass = selectedCard.isMasterPass
                val cardAlias = selectedCard.cardAlias
                val cardToken = selectedCard.cardToken
                val bankCode = selectedCard.bank.code
                val installment = selectedCard.installment
                val installmentLabel = installment.label
                val hasInstallment = selectedCard.hasInstallment
                val label = if (hasInstallment) installmentLabel else null
                // Uses the same percent rounding and null-when-no-installment rule as branch 10.
                val rate = (100 * installment.rate).roundToInt().toString()
                val installmentRate = if (hasInstallment) rate else null
                val email = viewModel.customerInfo.email.value
                // Arguments are positional, and this call takes totalAmount before addressId and
                // ends with bankId then email, so any edit must follow getPaymentInfo's own
                // parameter order.
                paymentInfoRepository.getPaymentInfo(
                    isAgreementChecked,
                    totalAmount,
                    addressId,
                    shippingAmount,
                    binNumber,
                    isSavedCard,
                    isMasterPass,
                    cardAlias,
                    cardToken,
                    bankCode,
                    label,
                    installmentRate,
                    hasInstallment,
                    bankId,
                    email,
                )
            }

            else -> {
                val viewModel = first as CheckoutViewModel
                val selectedCard = second as SelectedCardUiModel
                val option = third as CreditCardPaymentOptionUiModel
                val paymentOptionRepository = viewModel.lazyItems.paymentOptionRepository
                val state = viewModel.mutableCheckoutState
                val shippingAmount = state.value.shippingAmount
                val totalAmount = state.value.totalAmount
                val binNumber = selectedCard.binNumber
                val basketId = state.value.basketId
                // basketProducts() is called at invoke time, so the products sent reflect the
                // basket at that moment.
                val products = viewModel.basketProducts()
                val installmentCount = option.installmentCount
                val installment = selectedCard.installment
                val bankName = installment.bankName
                val hasInstallment = selectedCard.hasInstallment
                val isCampaign = installment.isCampaign
                val isMasterPass = selectedCard.isMasterPass
                val isThreeDSecure = selectedCard.isThreeDSecure
                val isPreInfoChecked = viewModel.checkoutState.value.isPreInfoChecked
                val isAgreementChecked = viewModel.checkoutState.value.isAgreementChecked
                // The event name is fixed here, whereas branch 10 takes it from the
                // PaymentOptionEvent. installmentCount comes from the option, while bankName and
                // isCampaign come from the card's installment.
                paymentOptionRepository.selectPaymentOption(
                    binNumber,
                    "OnPaymentOptionPicked",
                    products,
                    basketId,
                    isPreInfoChecked,
                    isAgreementChecked,
                    installmentCount,
                    hasInstallment,
                    bankName,
                    isCampaign,
                    totalAmount,
                    shippingAmount,
                    isMasterPass,
                    isThreeDSecure,
                )
            }
        }
    }
}
