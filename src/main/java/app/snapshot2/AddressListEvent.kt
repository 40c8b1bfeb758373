package app.snapshot2

import app.layout.LayoutEvent

/** Hears layout events and when they are cleared (app.core2.CommonHelper ignores both). */
interface AddressListEvent {
    fun onEvent(event: LayoutEvent)

    fun onClear()
}
