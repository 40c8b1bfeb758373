package action

/** A tap handed on with nothing to carry, as the edit and share buttons pass theirs. */
fun interface ClickAction {
    operator fun invoke()
}
