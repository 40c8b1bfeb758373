package app.language

import api.ApiResult
import api.SuccessResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The language screen's load as its merged start (app.checkout.orderlist.MultiStepSuspendLambda
 * kind 9) hands it to loadContent when the screen is opened from the settings: the stored country,
 * with the languages it offers, as a load answers it. The form of its caller: the view model and
 * the merged case's number ([kind], 1).
 */
class LanguageTask(
    private val viewModel: LanguageViewModel,
    @Suppress("unused") private val kind: Int,
) : () -> Flow<ApiResult> {
    override fun invoke(): Flow<ApiResult> = flowOf(SuccessResult(viewModel.getStoredCountry()))
}
