package app.payment.ui

import app.payment.card.PaymentRepository
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * The pending screen's view model under the names the merged suspend block (SuspendBlock kind 20,
 * the payment inquiry) reads it by: its repository, the status it emits the answer to, and the
 * messages a failure's text goes out with.
 */

val PaymentViewModel.inquiryRepository: PaymentRepository get() = repository

val PaymentViewModel.inquiryResult: MutableSharedFlow<Any?> get() = statusState as MutableSharedFlow<Any?>

suspend fun PaymentViewModel.showError(message: String?) = emitEvent(message)
