/*
 * Carries a customer-update error as numeric type and message text.
 */
package com.belrator.android.model.personalinfo

class UpdateCustomerErrorMessage(val type: Int, val message: String)
