/*
 * Carries a message string and a confirmed flag, in the same shape as ConfirmPhoneNumberEvent.
 */
package com.belrator.android.model.eventbus

class ValidatePhoneNumberEvent (
    val successChangePhoneMessage: String,
    val isConfirmed:Boolean
)
