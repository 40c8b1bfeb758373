// Stand-in for the Corvus payment SDK's checkout request (the SDK's other classes stand in the
// tree under com.zendemex.sdk): the order, its cart text and its signature, which the SDK checks
// before it opens the provider's payment page.
package com.zendemex.sdk.models

import java.io.Serializable

data class Checkout(
    val orderId: String = "",
    val cart: String = "",
    val signature: String? = null,
) : Serializable
