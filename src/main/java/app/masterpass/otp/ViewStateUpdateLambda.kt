package app.masterpass.otp

import androidx.core.view.isVisible
import app.action.OrderReturnFragment
import app.action.OrderReturnUiState
import app.auth.ForgotPasswordFragment
import app.auth.ForgotPasswordViewState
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
 *   uiState; the list or the "no order to return" text shows, by whether the state has items.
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
            }
            27 -> {
                val fragment = target as OutfitCombinesFragment
                fragment.adapterDelegate.bannerUrl = (value as OutfitViewState).elsivaBannerUrl
            }
            else -> throw IllegalStateException("ViewStateUpdateLambda: kind $kind has no caller in the build")
        }
    }

    companion object {
        /** A free kind number for the one-argument call (decision of session 4, 09:20). */
        const val KIND_ORDER_RETURN = 40
    }
}
