/*
 * Collects one of three flows from fragment.O1(), chosen by id. Each emission goes to a
 * ValuResultHandler built with the matching id 0, 1 or 2, so both classes must keep the same
 * id-to-flow pairing.
 */
package app.payment.valu

import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.PayValuFragment

class ValuLoadCoroutine(
    val fragment: PayValuFragment,
    val id: Int,
) {
    suspend fun run(): Unit = when(id) {
        0 -> {
            fragment.O1()
                .simpleResponseStateFlow
                .collect(ValuResultHandler(fragment, 0))
        }

        1 -> {
            fragment.O1()
                .messageIdState
                .collect(ValuResultHandler(fragment, 1))
        }

        else -> {
            fragment.O1()
                .valuLiveData
                .collect(ValuResultHandler(fragment, 2))
        }
    }
}
