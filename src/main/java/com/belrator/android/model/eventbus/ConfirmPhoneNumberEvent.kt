/*
 * Carries a message string and a confirmed flag, both fixed once the object is built.
 */
package com.belrator.android.model.eventbus

class ConfirmPhoneNumberEvent(
    val successChangePhoneMessage: String,
    val isConfirmed: Boolean
)
