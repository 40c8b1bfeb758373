package pointer

/**
 * Stand-in for a Compose pointer input node under the shrinker's name: the handler scope its
 * pointer block runs in, and that block.
 */
class PointerInputNode(val eventHandler: Any?, private val block: () -> Unit) {
    operator fun invoke() = block()
}
