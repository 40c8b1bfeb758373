package velnerio

import kotlinx.coroutines.CoroutineScope

/**
 * The shop-the-look screen's collectors as the screen launches them: kind 0 its one-shot actions,
 * any other kind its state (VelneRioSuspendAction does the collecting).
 */
internal class ViewStateCollector(
    private val owner: VelneRioFragment,
    private val fragment: VelneRioFragment,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        VelneRioSuspendAction(fragment, kind).invoke(scope)
    }
}
