// Stand-in for the stories SDK's story screen under the shrinker's name (outside code, not served),
// as the merged back-press handler app.masterpass.otp.ProviderLambda (kind 23) closes it: u(animated)
// closes the screen and tells its listener, once.
@file:Suppress("ClassName")

package app.peltedor.ui

class l0_2(private val onClosed: (animated: Boolean) -> Unit) {
    var closed = false
        private set

    fun u(animated: Boolean) {
        if (closed) return
        closed = true
        onClosed(animated)
    }
}
