// Stand-in for the Corvus payment SDK's web client listener (the SDK's other classes stand in the
// tree under com.zendemex.sdk): told when the payment page starts and finishes loading.
package com.zendemex.sdk.webhandlers

interface ClientEventListener {
    fun onPageStarted()

    fun onPageFinished()
}
