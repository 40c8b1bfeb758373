// Stand-in for the stories SDK's visibility listener holder (outside code, not served): what runs when
// a view first becomes visible (BindingObserver kind 3 calls it on a false-to-true change).
package app.listener

class ListenerHolder {
    var onVisible: (() -> Unit)? = null
}
