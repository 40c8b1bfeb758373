/*
 * Sends a field-check message id to the view model's error-resource flow: variant 0 reports an
 * invalid mobile number, any other variant an invalid email.
 */
package tamara

import com.belrator.android.R

class TamaraFieldErrorReporter(
    private val viewModel: TamaraViewModel,
    private val variant: Int,
) {

    suspend fun report() {
        when (variant) {
            0 -> viewModel.emitErrorResource(R.string.obremex_sdk_error_invalid_mobile)
            else -> viewModel.emitErrorResource(R.string.obremex_sdk_error_invalid_email)
        }
    }
}
