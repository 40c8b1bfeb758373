package app.attribution

import app.payment.valu.ValuPaymentViewModel
import app.valu.options.ValuOptionsViewModel
import com.obremex.obremex_sdk.data.model.request.valu.PayValuRequest
import app.precheckout.yearpicker.YearSelectionViewModel
import com.obremex.obremex_sdk.data.model.request.valu.ValuTenureInquiryRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * A merged suspend block under the shrinker's name, chosen by kind: kind 7 sends [value] (the
 * picked year) on the year picker view model's event channel, suspending until the channel takes
 * it; kind 6 asks valU for the plans of [value], the valU screen's inquiry; kind 12 pays [value] with valU (the options screen's pay button). completion is the started coroutine's (null: not started yet). The ad-measurement copy's kind
 * 0 (AttributionViewModelImpl, out of the build) is not written.
 */
class SuspendWorker(
    private val receiver: Any?,
    private val value: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> (receiver as ValuPaymentViewModel).inquireTenures(value as ValuTenureInquiryRequest)
            12 -> (receiver as ValuOptionsViewModel).payValu(value as PayValuRequest)
            7 -> ((receiver as YearSelectionViewModel).eventChannel as Channel<Any?>).send(value)
        }
    }
}
