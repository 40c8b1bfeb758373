// Stand-in for Compose's scrolling logic under the name the shrinker gave it in this package (not the
// payment DTO of checkout.creditcard2): app.callbacks.DispatchLambda kind 0 has it consume a delta.
package app.callbacks

class RedirectWithPostDto(val deltaScope: Any?, val deltaSource: Int, private val consume: (Any?, Long, Int) -> Long) {
    /** Scrolls by [delta] in [scope] for [source] and returns the part consumed. */
    fun consumeDelta(scope: Any?, delta: Long, source: Int): Long = consume(scope, delta, source)
}
