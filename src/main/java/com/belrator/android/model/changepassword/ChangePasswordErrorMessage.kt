/*
 * Immutable holder pairing an integer error type with its message text.
 */
package com.belrator.android.model.changepassword

class ChangePasswordErrorMessage(type: Int, message: String) {
    val type: Int = type
    val message: String = message
}
