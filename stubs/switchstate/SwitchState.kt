// Stand-ins for Compose's focus state as app.functions.DispatchingFunctionReference kind 3 compares
// two of them (whether the node is focused).
package switchstate

interface SwitchState {
    val isFocused: Boolean
}

data class SwitchStateImpl(val value: Boolean) : SwitchState {
    override val isFocused: Boolean get() = value
}
