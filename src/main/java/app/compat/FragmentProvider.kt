package app.compat

import com.obremex.obremex_sdk.ui.payment_methods.common.card.three_d_secure.ThreeDSecureWebViewFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * Mode 0 yields the fragment itself, any other mode resolves a String from the fragment's scope.
 */
class FragmentProvider(
    private val fragment: ThreeDSecureWebViewFragment,
    private val mode: Int
) : () -> Any {

    /**
     * Any mode other than 0, negatives included, resolves a String from the fragment's Koin scope.
     * This throws if no String is bound.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any {
        return when (mode) {
            0 -> fragment
            else -> fragment.getKoinScope().get<String>()
        }
    }
}
