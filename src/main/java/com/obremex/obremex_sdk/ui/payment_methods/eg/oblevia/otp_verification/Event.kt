package com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification

/** A value that is handed out once: a screen that comes back to the same value gets null. */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
