package app.expandable

/**
 * An expandable section's adapter, as SwitchInvoker kind 4 reads it: the section's expanded flag,
 * which a tap on its header toggles. No caller builds it yet.
 */
open class ExpandableAdapter {
    var expanded: Boolean = false
}
