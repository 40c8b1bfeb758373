/*
 * Wraps a single InsertCustomerResonse value, which is required and cannot be null.
 */
package com.belrator.android.model.eventbus

import com.belrator.android.network.response.InsertCustomerResonse

class NonUserOrderWithPhoneEvent(
    val insertCustomerResponse: InsertCustomerResonse
)
