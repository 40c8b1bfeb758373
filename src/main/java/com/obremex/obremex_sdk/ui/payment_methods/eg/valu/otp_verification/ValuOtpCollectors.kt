package com.obremex.obremex_sdk.ui.payment_methods.eg.valu.otp_verification

import app.valu.otp.collectValuOtpState
import kotlinx.coroutines.CoroutineScope

/** The valU code screen's collectors as it runs them: the code's answer, and the failures' texts. */
internal fun ValuOtpVerificationFragment.collectValuOtpAction(): suspend CoroutineScope.() -> Unit =
    { collectValuOtpState(this@collectValuOtpAction, 1) }

internal fun ValuOtpVerificationFragment.collectViewAction(): suspend CoroutineScope.() -> Unit =
    { collectValuOtpState(this@collectViewAction, 0) }
