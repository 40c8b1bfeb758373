package app.slots

/**
 * Stands in for Compose runtime's operation stack (androidx.compose.runtime.changelist.Operations,
 * internal to the library): the object arguments of the pushed operations in [slots] up to [top],
 * and the first [frameCount] operations in [frames], each with the count of object slots it takes.
 */
class ObjectStack(
    @JvmField var slots: Array<Any?>,
    @JvmField var top: Int,
    @JvmField var frames: Array<Frame>,
    @JvmField var frameCount: Int,
) {
    class Frame(@JvmField val slotCount: Int)
}
