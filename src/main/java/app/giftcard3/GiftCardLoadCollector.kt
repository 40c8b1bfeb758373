package app.giftcard3

import kotlinx.coroutines.CoroutineScope

class GiftCardLoadCollector(
    private val fragment: MyGiftCardFragment,
    private val dispatch: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // dispatch picks the stream: 0 collects cardState, 1 collects cardEvents, and any other
        // value collects screenState.
        when (dispatch) {
            0 -> vw0.p0_2.h(
                fragment.viewModel.cardState, CardFlowCollector(
                    0,
                    fragment, null
                )
            )

            1 -> vw0.p0_2.h(
                fragment.viewModel.cardEvents, CardFlowCollector(
                    1,
                    fragment, null
                )
            )

            // Collecting this flow never completes
            else -> fragment.viewModel.screenState.a_3.b(
                androidx.databinding.r_2(
                    fragment,
                    12
                )
            )
        }
    }
}
