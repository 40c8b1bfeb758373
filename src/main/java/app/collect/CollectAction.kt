package app.collect

/**
 * A flow collector of [kind] over [receiver]. The landing page collects its page state into one of
 * kind 2 with no receiver: that keeps the state collected while the view is started, and there is
 * nothing for it to render into.
 */
class CollectAction(val kind: Int, val receiver: Any?, val flags: Int) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {}
}
