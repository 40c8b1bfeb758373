package app.layout

/** An event that a layout listener (app.snapshot2.AddressListEvent) hears. */
interface LayoutEvent
