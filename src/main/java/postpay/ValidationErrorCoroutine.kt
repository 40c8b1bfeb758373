/*
 * Type 0 reports an invalid mobile number; any other type reports an invalid e-mail.
 */
package postpay

import com.belrator.android.R

internal suspend fun PostPayViewModel.validateInput(type: Int) {
    when (type) {
        0 -> showError(R.string.obremex_sdk_error_invalid_mobile)
        else -> showError(R.string.obremex_sdk_error_invalid_email)
    }
}
