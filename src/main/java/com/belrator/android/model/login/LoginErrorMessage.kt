/*
 * Pairs a numeric error type with the message text to show.
 */
package com.belrator.android.model.login

class LoginErrorMessage(val type: Int, val message: String)
