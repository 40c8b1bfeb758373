/*
 * Event that carries the payment page address, title, redirect paths and request body for the web
 * view.
 */
package app.creditcard.webview

import com.lcw.feature.checkout.domain.model.checkout.creditcard.RequestBodyUiModel

data class CreditCardWVUrl(
    val url: String,
    val title: String,
    val successRedirectPath: String,
    val errorRedirectPath: String,
    val requestBody: RequestBodyUiModel
) : CreditCardWebViewEvent
