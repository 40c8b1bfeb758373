// Stand-in for Compose's pointer input scope under the shrinker's name: the served
// androidx.compose.ui.input.pointer.PointerInputScope (app.suspend.SuspendActionRunner kind 7).
package input

typealias PointerScope = androidx.compose.ui.input.pointer.PointerInputScope
