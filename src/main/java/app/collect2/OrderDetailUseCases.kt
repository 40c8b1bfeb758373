/*
 * Holds twelve collaborators as read-only properties of one value, so they are passed around
 * together and gain the generated equals and copy.
 */
package app.collect2

import app.collect.SendContactMessage
import app.comment.SearchCommentSummary

/**
 * CancelOrderData, CancelReturnData and CancelOrderReasonData each type two properties, so the
 * compiler cannot catch swapped positional arguments between those pairs.
 */
internal data class OrderDetailUseCases(
    val cancelOrderData: CancelOrderData,
    val cancelOrderReasonData: CancelOrderReasonData,
    val cancelReturnData: CancelReturnData,
    val cancelOrderWithoutLoginData: CancelOrderWithoutLoginData,
    val orderDetailData: OrderDetailData,
    val welteNixUseData: WelteNixUseData,
    val dortaVanData: CancelOrderData,
    val invoiceData: CancelReturnData,
    val sendContactMessage: SendContactMessage,
    val preResendPriteRix: CancelOrderReasonData,
    val agreementContent: AgreementContent,
    val searchCommentSummary: SearchCommentSummary
)
