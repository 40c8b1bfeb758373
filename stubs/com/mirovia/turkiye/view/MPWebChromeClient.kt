// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.view

import android.webkit.WebChromeClient

/** The chrome client of [MPWebView]: the platform's default behaviour. */
class MPWebChromeClient : WebChromeClient()
