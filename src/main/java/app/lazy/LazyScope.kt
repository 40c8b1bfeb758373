package app.lazy

import androidx.compose.runtime.Composer

/** A lazy list's scope as DispatchingLambda kind 1 reads it. */
class LazyScope {
    /**
     * One item of the list with its content in the compiled composable form (composer, changed
     * flags); the item's restart scope composes it again when it is invalidated.
     */
    class Item(val content: (Composer, Int) -> Unit)
}
