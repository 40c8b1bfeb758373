/*
 * Pairs an integer type code with a message text, both fixed at construction.
 */
package com.belrator.android.model.confirmation

class ConfirmationErrorMessage(
    val type: Int,
    val message: String
)
