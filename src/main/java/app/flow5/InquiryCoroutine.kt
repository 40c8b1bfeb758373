/*
 * Connects the inquiry view model's error text, message resource and payment response flows to
 * InquiryResultCallback, with kinds 0, 1 and 2 choosing how each value is handled.
 */
package app.flow5

import com.obremex.obremex_sdk.ui.payment_methods.pk.jazzcash.inquiry.JazzCashInquiryFragment
import jazzcashinquiry.JazzCashInquiryViewModel

/**
 * collect returns only when the flow completes, so each of these needs its own coroutine to run
 * alongside the others.
 */
internal suspend fun JazzCashInquiryFragment.observeErrorText() {
    (viewModel as JazzCashInquiryViewModel).errorText.collect(InquiryResultCallback(this, 0))
}
internal suspend fun JazzCashInquiryFragment.observeStringResource() {
    (viewModel as JazzCashInquiryViewModel).messageRes.collect(InquiryResultCallback(this, 1))
}
internal suspend fun JazzCashInquiryFragment.observeJazzCashResponse() {
    (viewModel as JazzCashInquiryViewModel).jazzCashResponse.collect(InquiryResultCallback(this, 2))
}
