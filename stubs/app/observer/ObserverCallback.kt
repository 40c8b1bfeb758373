package app.observer

import app.snapshot.ObservableStore

/**
 * Stand-in for the Compose runtime's shrunk notification lambda of a snapshot state observer, as
 * app.checkout.address.DispatchingLambda (kind 27) builds it with kind 28: sends the observer's
 * queued notifications.
 */
class ObserverCallback(private val store: ObservableStore, private val kind: Int) : () -> Unit {
    override fun invoke() = store.sendNotifications()
}
