package app.masterpass.otp

import androidx.core.view.isVisible
import app.action.OrderReturnFragment
import app.action.OnRemoveFile
import app.action.OrderReturnUiState
import app.locale.LocalizedStrings
import com.belrator.android.R
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderDetailItemUiModel
import com.lcw.feature.checkout.presentation.model.orderreturn.OrderReturnItemUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel
import orderreturn.ui.OrderReturnAdapter
import app.auth.ForgotPasswordFragment
import app.auth.ForgotPasswordViewState
import com.lcw.feature.checkout.domain.model.help.HelpContentsUiModel
import help.HelpViewModel
import kotlinx.coroutines.flow.update
import app.outfit.OutfitCombinesFragment
import app.outfit.ViewState as OutfitViewState
import kotlin.coroutines.Continuation

/**
 * The shrinker's merged state collector: each kind is the block that a screen hands to
 * collectLatest (or a view model to its flow builders) for every new state it sees. Written from
 * its callers; kinds whose callers are not in the build yet are added as those callers come in.
 *
 * - 16: ForgotPasswordFragment's uiState (ForgotPasswordCollector): the texts and the phone
 *   option that the state carries go onto the screen's binding.
 * - [KIND_ORDER_RETURN] (the one-argument call of ObserveOrderReturnEffects): OrderReturnFragment's
 *   uiState; the list or the "no order to return" text shows, by whether the state has items; the
 *   list's rows, the message and the continue button follow the state.
 * - 26: HelpViewModel's content load (app.checkout.orderlist.MultiStepSuspendLambda kind 22): the
 *   loaded help contents go into its uiState (the load's start, end and failures pass by).
 * - 27: OutfitCombinesFragment's viewState (OutfitCombinesCollector): the banner of the state goes
 *   to the outfit list.
 */
class ViewStateUpdateLambda(
    private val target: Any,
    @Suppress("unused") private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    constructor(target: Any, kind: Int) : this(target, null, kind)

    constructor(target: OrderReturnFragment) : this(target, null, KIND_ORDER_RETURN)

    override suspend fun invoke(value: Any?) {
        when (kind) {
            16 -> {
                val fragment = target as ForgotPasswordFragment
                val state = value as ForgotPasswordViewState
                val binding = fragment.binding
                binding.radioBtnEmail.text = state.email
                binding.radioBtnPhone.text = state.phone
                // Reset by phone is offered only where the remote setting enables it.
                binding.radioBtnPhone.isVisible = state.isResetPasswordWithPhoneEnabled
                binding.tvRegister.text = state.register
            }
            KIND_ORDER_RETURN -> {
                val fragment = target as OrderReturnFragment
                val state = value as OrderReturnUiState
                val binding = fragment.binding
                val hasItems = state.orderDetailItemList.isNotEmpty()
                binding.rvProduct.isVisible = hasItems
                binding.tvNoOrderReturn.isVisible = !hasItems
                // The rows as the list draws them, the screen's message, and the continue button
                // with the progress's text (a tap checks the choices, then goes on).
                val strings = fragment.stringResourceManager
                (binding.recyclerView.adapter as? OrderReturnAdapter)?.submitList(state.orderDetailItemList.map { it.toReturnItem(strings) })
                binding.tvWarning.text = state.messages.returnProductSelectMessage
                val progress = state.orderReturnProgress
                binding.btnNextReturnOption.setProgressState(progress.progress, progress.text, progress.isClickable) {
                    fragment.getViewModel().handleAction(OnRemoveFile)
                }
            }
            26 -> {
                val contents = (value as? api.SuccessResult)?.args as? HelpContentsUiModel ?: return
                (target as HelpViewModel)._uiState.update { it.copy(helpContent = contents) }
            }
            27 -> {
                val fragment = target as OutfitCombinesFragment
                fragment.adapterDelegate.bannerUrl = (value as OutfitViewState).elsivaBannerUrl
            }
            else -> throw IllegalStateException("ViewStateUpdateLambda: kind $kind has no caller in the build")
        }
    }

    companion object {
        /** A free kind number for the one-argument call. */
        const val KIND_ORDER_RETURN = 40
    }
}

/** An item of the order return screen's state as its row draws it (the reason's colour as its background tint). */
private fun OrderDetailItemUiModel.toReturnItem(strings: LocalizedStrings) = OrderReturnItemUiModel(
    brandName = brandName,
    categoryName = categoryName,
    hasShowedPrice = hasShowedPrice,
    icon = icon,
    isClickable = isClickable,
    itemId = itemId,
    quantity = quantity,
    productId = productId,
    selectedQuantity = selectedQuantity,
    quantityTitle = strings.getString(R.string.quantity),
    returnQuantity = returnQuantity,
    returnReasonId = returnReasonId,
    sizeTitle = strings.getString(R.string.size),
    size = size,
    title = title,
    orderFileList = emptyList(),
    selectedReasonName = selectedReasonName,
    selectedReasonId = selectedReasonId,
    isSelectedProduct = isSelectedProduct,
    selectedMessage = selectedMessage,
    imageFileList = imageFileList,
    amountInfo = amountInfo,
    productEventInfoUiModel = productEventInfoUiModel ?: ProductEventInfoUiModel(),
    returnReasonBackgroundColor = colorRes,
)
