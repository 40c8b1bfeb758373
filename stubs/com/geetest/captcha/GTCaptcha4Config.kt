// Stand-in for the GeeTest captcha (v4) SDK's configuration (see GTCaptcha4Client.kt).
package com.geetest.captcha

class GTCaptcha4Config private constructor(
    val params: Map<String, Any>,
    val language: String?,
    val timeOut: Int,
    val canceledOnTouchOutside: Boolean,
) {
    class Builder {
        private var params: Map<String, Any> = emptyMap()
        private var language: String? = null
        private var timeOut = 0
        private var canceledOnTouchOutside = false

        fun setParams(params: Map<String, Any>): Builder = apply { this.params = params }

        fun setLanguage(language: String?): Builder = apply { this.language = language }

        fun setTimeOut(timeOut: Int): Builder = apply { this.timeOut = timeOut }

        fun setCanceledOnTouchOutside(canceled: Boolean): Builder = apply { canceledOnTouchOutside = canceled }

        fun build(): GTCaptcha4Config = GTCaptcha4Config(params, language, timeOut, canceledOnTouchOutside)
    }
}
