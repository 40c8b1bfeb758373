// Stand-in for Compose's shrunk name of ui-unit's integer rectangle: handed on to IntRect.
package geometry

typealias IntBounds = androidx.compose.ui.unit.IntRect
