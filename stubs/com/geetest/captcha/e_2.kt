// Part of the GeeTest captcha stand-in (see GTCaptcha4Client.kt): the shrinker's name for the captcha
// loader. No challenge is loaded on this machine, so loading does nothing.
package com.geetest.captcha

import android.content.Context

class e_2 {
    companion object {
        @JvmStatic
        fun a(loader: e_2, context: Context, config: d_2, listener: d0_2) {
        }
    }
}
