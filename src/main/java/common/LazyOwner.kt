package common

/**
 * A screen's view model owner, as its lazy view model asks for it: kind 4 is [target] itself (the
 * screen), kind 5 the owner that [target] (another LazyOwner) gives.
 */
class LazyOwner(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        if (kind == 5) (target as () -> Any?).invoke() else target
}
