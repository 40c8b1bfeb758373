package com.obremex.obremex_sdk.ui.payment_methods.pk.easypaisa

import app.payment.easypaisa.collectErrorTexts
import app.payment.easypaisa.collectFormValidity
import app.payment.easypaisa.collectPaymentDetails
import app.payment.easypaisa.collectStringResources
import kotlinx.coroutines.CoroutineScope

/**
 * The Easypaisa screen's collectors as it runs them: the payment's answer, its messages, the
 * failures' texts, and whether the form may be sent.
 */
internal fun EasyPaisaFragment.collectEasyPaisaAction(): suspend CoroutineScope.() -> Unit =
    { collectPaymentDetails(this@collectEasyPaisaAction) }

internal fun EasyPaisaFragment.collectConfirmEasyPaisaAction(): suspend CoroutineScope.() -> Unit =
    { collectStringResources(this@collectConfirmEasyPaisaAction) }

internal fun EasyPaisaFragment.collectViewAction(): suspend CoroutineScope.() -> Unit =
    { collectErrorTexts(this@collectViewAction) }

internal fun EasyPaisaFragment.collectClickedAction(): suspend CoroutineScope.() -> Unit =
    { collectFormValidity(this@collectClickedAction) }
