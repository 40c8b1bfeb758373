package base

import android.view.View
import kotlinx.coroutines.CoroutineScope
import api.SuccessResult
import com.lcw.feature.precheckout.domain.model.pelriRo.ProfileUiModel
import pelriro.model.ProductsDto
import pelriro.profile.NavigateToCombine
import pelriro.profile.PelriRoProfileFragment
import pelriro.profile.PelriRoViewModel

/**
 * The stylist profile screen's tutorial (PelriRoCollector block 2, run on the screen's first
 * visits): its spotlight over the profiles is shown until the user taps it. The profile view
 * model's form (kind 18, its relevant products' handler) is the function of that name below.
 */
class PaymentFailedEvent(
    private val fragment: PelriRoProfileFragment,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val spotlight = fragment.binding.spotlightProfileLayout.root
        spotlight.visibility = View.VISIBLE
        spotlight.setOnClickListener { it.visibility = View.GONE }
    }
}

/**
 * The profile view model's form (kind 18, completion unused): when the products relevant to the
 * selected [profile] have loaded, the screen goes on to the profile's combines with the products'
 * banner.
 */
fun PaymentFailedEvent(
    viewModel: PelriRoViewModel,
    profile: ProfileUiModel?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
): suspend (Any?) -> Unit = { result ->
    if (result is SuccessResult) {
        val products = result.args as ProductsDto
        viewModel.events5.send(NavigateToCombine(profile, products.result?.productsBanner.orEmpty()))
    }
}
