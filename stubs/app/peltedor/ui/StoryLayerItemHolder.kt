// Stand-in for the stories SDK's holder of a layer item (outside code, not served), as
// app.masterpass.otp.DispatchingSupplier (kind 10) builds a clickable frame for it: a click on the
// frame (app.checkout.address.ClickDispatcher kind 6) is handed to the holder's click handler.
package app.peltedor.ui

class StoryLayerItemHolder(@JvmField val layerItem: Any?) {
    var onClick: ((Any?) -> Unit)? = null

    fun click() {
        onClick?.invoke(layerItem)
    }
}
