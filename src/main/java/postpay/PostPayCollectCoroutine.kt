/*
 * Collects one of PostPayViewModel's flows, chosen by type, into a PostPayCollector of matching
 * kind; any type beyond 2 collects validationFlow.
 */
package postpay

import com.obremex.obremex_sdk.ui.payment_methods.uae.post_pay.PostPayFragment

internal suspend fun PostPayFragment.collectPostPayFlow(type: Int) {
    when (type) {
        0 -> (O1() as PostPayViewModel).stateFlow.collect(PostPayCollector(this, 0))
        1 -> (O1() as PostPayViewModel).messageIdFlow.collect(PostPayCollector(this, 1))
        2 -> (O1() as PostPayViewModel).events.collect(PostPayCollector(this, 2))
        else -> (O1() as PostPayViewModel).validationFlow.collect(PostPayCollector(this, 3))
    }
}
