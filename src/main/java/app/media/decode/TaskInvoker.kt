package app.media.decode

import actions.ProfileActionHandler
import androidx.core.os.bundleOf
import androidx.compose.foundation.lazy.layout.u_2
import app.file.IllegalBranchException
import app.tracking.Purchase
import app.util.toAnalyticsBundles
import api.SuccessResult
import api.responseResult
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import pelriro.model.ShopperProfilesByShopperHashResponse
import pelriro.profile.PelriRoViewModel
import pelriro.profile.OnProfileSelected
import pelriro.profile.PelriRoProfileFragment
import pelriro.profile.adapter.ProfileAdapter

/**
 * A value made on first use, chosen by [kind] from [target]: 22 the stylist profile screen's
 * profile list adapter (a row's tap selects the profile, its edit icon opens the editor); 23 that
 * screen's load (at its start and after a profile changed): the shopper's profiles; 29 the
 * purchase event's Firebase bundle (the purchase's ids, amounts, coupons, payment and delivery, and its
 * items as item bundles).
 */
class TaskInvoker(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        22 -> {
            val fragment = target as PelriRoProfileFragment
            ProfileAdapter(
                u_2(fragment, 30),
                ProfileActionHandler { profile -> fragment.viewModel.onAction(OnProfileSelected(profile)) },
            )
        }
        23 -> {
            val viewModel = target as PelriRoViewModel
            val useCase = viewModel.dependencies.getShopperProfilesByShopperHash
            flow { emit(responseResult("stylist profiles") { useCase.service.getShopperProfilesByShopperHash() }) }
                .flowOn(useCase.dispatcher)
                .onEach { result ->
                    val profiles = ((result as? SuccessResult)?.args as? ShopperProfilesByShopperHashResponse)?.result?.profiles ?: return@onEach
                    viewModel.mutableUiState.update { state ->
                        state.copy(
                            profiles = profiles.map {
                                ProfileUiModel(
                                    it.selectedAvatarUrl.orEmpty(), it.hash.orEmpty(), it.name.orEmpty(), it.birthYear ?: -1, it.gender.orEmpty(),
                                    it.lastUpdated == true, it.myself == true, state.myself, it.avatarHash.orEmpty(),
                                )
                            },
                            isSingleProfile = profiles.size == 1,
                        )
                    }
                }
        }
        29 -> {
            val purchase = target as Purchase
            bundleOf(
                "transaction_id" to purchase.transactionId,
                "value" to purchase.value,
                "currency" to purchase.currency,
                "shipping" to purchase.shipping,
                "coupon" to purchase.coupons?.joinToString(","),
                "payment_type" to purchase.paymentType,
                "shipping_tier" to purchase.deliveryType,
                "items" to purchase.items?.toAnalyticsBundles(),
            )
        }
        else -> throw IllegalBranchException(kind)
    }
}
