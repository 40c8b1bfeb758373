/*
 * Emits the invalid-mobile message for kind 0 and the invalid-email message for every other kind.
 */
package app.payment.tabby

import com.belrator.android.R

suspend fun TabbyViewModel.TabbyValidationJob(observerType: Int) {
    when(observerType){
        0 -> {
            emitMessage(R.string.obremex_sdk_error_invalid_mobile)
        }
        else -> {
            emitMessage(R.string.obremex_sdk_error_invalid_email)
        }
    }
}
