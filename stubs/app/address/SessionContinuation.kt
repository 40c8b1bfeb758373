// Stand-in for Compose foundation's SelectionAdjustment (internal in the library): how far a click
// extends a text selection, by click count, as app.util9.updateSelection picks it.
package app.address

@Suppress("EnumEntryName")
enum class SessionContinuation { forSingleClick, forDoubleClick, forTripleClick }
