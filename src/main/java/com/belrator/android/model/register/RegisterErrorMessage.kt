/*
 * Pairs a registration error type number with its display message.
 */
package com.belrator.android.model.register

class RegisterErrorMessage(val type: Int, val message: String)
