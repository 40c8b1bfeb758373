/*
 * Checkout effect that carries an SDK checkout object and its environment string.
 */
package app.checkout6

import com.zendemex.sdk.models.Checkout

data class CreateCorvusSdk(
    val corvusCheckout: Checkout,
    val environment: String
) : CheckoutEffect
