// Part of the Microsoft Clarity stand-in (see ../Clarity.kt): the web view and activity capture
// steps under the shrunk names the merged runnables call. Clarity records nothing here, so each step
// does nothing.
@file:Suppress("ClassName")

package com.microsoft.clarity.j

import android.app.Activity
import android.webkit.WebView

class K {
    companion object {
        @JvmStatic
        fun b(view: WebView, k: K) {}
    }
}

class m_2 {
    companion object {
        @JvmStatic
        fun a(m: m_2, activity: Activity) {}
    }
}
