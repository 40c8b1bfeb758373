package androidx.compose.runtime

/**
 * Stand-in for the Compose runtime's shrunk composition observer data, which the composer holds
 * while it inserts movable content (app.checkout.address.SwitchAction kind 2); its callers only
 * pass it on.
 */
class f2_2
