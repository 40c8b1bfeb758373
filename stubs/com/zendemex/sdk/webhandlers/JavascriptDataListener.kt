// Stand-in for the Corvus payment SDK's page message listener (the SDK's other classes stand in
// the tree under com.zendemex.sdk): given the raw text the payment page's script sends.
package com.zendemex.sdk.webhandlers

interface JavascriptDataListener {
    fun onDataReceived(data: String)
}
