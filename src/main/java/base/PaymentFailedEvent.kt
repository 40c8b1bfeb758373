package base

import android.view.View
import kotlinx.coroutines.CoroutineScope
import pelriro.profile.PelriRoProfileFragment

/**
 * The stylist profile screen's tutorial (PelriRoCollector block 2, run on the screen's first
 * visits): its spotlight over the profiles is shown until the user taps it. The profile view
 * model's form (kind 18, its relevant products' handler) is not written here.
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
