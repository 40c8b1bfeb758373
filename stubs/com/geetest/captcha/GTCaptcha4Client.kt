// Stand-in for the GeeTest captcha (v4) SDK, which no registry serves. GeeTest's servers cannot be
// reached from this machine, so no challenge is shown: a verification always reports a failure to
// the failure listeners, and never a passed challenge.
package com.geetest.captcha

import android.content.Context

class GTCaptcha4Client private constructor(val context: Context) {

    var captchaId: String? = null
        private set
    var config: GTCaptcha4Config? = null
        private set
    private val successListeners = mutableListOf<OnSuccessListener>()
    private val failureListeners = mutableListOf<OnFailureListener>()

    fun init(captchaId: String, config: GTCaptcha4Config): GTCaptcha4Client = apply {
        this.captchaId = captchaId
        this.config = config
    }

    fun addOnSuccessListener(listener: OnSuccessListener): GTCaptcha4Client = apply { successListeners += listener }

    fun addOnFailureListener(listener: OnFailureListener): GTCaptcha4Client = apply { failureListeners += listener }

    /** Stops a running verification: its listeners are dropped and hear nothing more. */
    fun cancel() {
        successListeners.clear()
        failureListeners.clear()
    }

    fun verifyWithCaptcha(): GTCaptcha4Client = apply {
        failureListeners.toList().forEach { it.onFailure("GeeTest is not reachable from this machine") }
    }

    fun interface OnSuccessListener {
        fun onSuccess(verifyResult: Boolean, verifyMessage: String?)
    }

    fun interface OnFailureListener {
        fun onFailure(error: String)
    }

    companion object {
        @JvmStatic
        fun getClient(context: Context): GTCaptcha4Client = GTCaptcha4Client(context)
    }
}
