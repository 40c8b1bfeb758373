/*
 * Effect for a card web page: title, URL, request body, and the redirect paths that mark success
 * and failure.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.checkout.creditcard.RequestBodyUiModel

data class NavigateToCreditCardWebView(
    val title: String,
    val url: String,
    val requestBody: RequestBodyUiModel,
    val successRedirectPath: String,
    val failureRedirectPath: String
) : CheckoutEffect
