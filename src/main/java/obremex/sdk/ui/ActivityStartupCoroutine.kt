package obremex.sdk.ui

import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

/**
 * Coroutine body launched by [ObremexSdkActivity]. Each mode collects one view-model flow
 * and hands its values to the matching collector.
 *
 * @param activity The activity whose view models are collected
 */
class ActivityStartupCoroutine(private val activity: ObremexSdkActivity, private val mode: Int) {
    /**
     * collect suspends until the flow completes or the scope is cancelled, so each mode
     * needs its own coroutine.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (this.mode) {
            // Handler modes differ from these modes: 0 and 1 map to the same handler
            // modes, and any mode above 2 maps to handler mode 2.
            0 ->
                this.activity.sessionViewModel.errorMessage.collect(
                    SdkEventHandler(
                        activity,
                        0
                    )
                )

            1 -> this.activity.cardViewModel.paymentErrors.collect(
                SdkEventHandler(
                    activity,
                    1
                )
            )

            // Payment events are only collected here, not handed to SdkEventHandler.
            2 ->
                this.activity.cardViewModel.paymentEvents.collect()

            else -> this.activity.sessionViewModel.intentionResponse.collect(
                SdkEventHandler(
                    activity,
                    2
                )
            )
        }
    }

}
