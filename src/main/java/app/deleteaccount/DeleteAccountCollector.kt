package app.deleteaccount

import kotlinx.coroutines.CoroutineScope

/**
 * One of the screen's collectors, started in the view's lifecycle scope: kind 0 the password
 * field's text, 1 the screen's texts, 2 the view model's events, 3 its state (the launcher's cases).
 */
class DeleteAccountCollector(
    private val fragment: DeleteAccountFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val host: DeleteAccountFragment,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeleteAccountCollectionLauncher(fragment, host, kind).launch()
    }
}

/**
 * The handlers the launcher hands each collected value to: kind 0 the password text, 1 an event,
 * 2 the state.
 */
class CategoryClickAction(private val kind: Int, private val fragment: DeleteAccountFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> DeleteAccountRenderer(0, fragment, null).render(value?.toString().orEmpty())
            1 -> DeleteAccountEventHandler(fragment, null).handle(value)
            else -> DeleteAccountRenderer(1, fragment, null).render(value)
        }
    }
}

/** Renders the screen's texts. */
class ClickAction(private val fragment: DeleteAccountFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        DeleteAccountRenderer(2, fragment, null).render(value)
    }
}
