package uitree

/** A chain node that hears where its layout was placed on the screen. */
interface PositionAwareNode {
    fun onGloballyPositioned(coordinates: Any)
}
