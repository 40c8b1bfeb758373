/*
 * Holds an order-tracking error as a numeric type plus message text.
 */
package com.belrator.android.model.order

class OrderTrackErrorMessage(val type: Int, val message: String)
