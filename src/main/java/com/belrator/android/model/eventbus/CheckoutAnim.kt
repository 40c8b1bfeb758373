/*
 * Wraps one CheckoutAnimType value in an immutable holder within the eventbus package.
 */
package com.belrator.android.model.eventbus

import com.belrator.android.util.CheckoutAnimType

class CheckoutAnim(
    val enumCheckoutAnim: CheckoutAnimType
)
