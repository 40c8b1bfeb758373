/*
 * Exposes senddata to page JavaScript, passing each string unchanged to the listener.
 */
package com.zendemex.sdk.webhandlers

class WebAppInterface(private val javascriptDataListener: JavascriptDataListener) {
    @android.webkit.JavascriptInterface
    fun senddata(data: String) {
        javascriptDataListener.onDataReceived(data)
    }
}
