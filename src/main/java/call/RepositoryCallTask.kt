package call

import app.remote.SuspendCallTask
import kotlinx.coroutines.CoroutineScope
import menu.SuperAppMenuRepository

/**
 * The call of a repository that app.remote.SuspendCallTask case 0 runs on the repository's
 * dispatcher: the super app menu of the id (SuspendCallTask case 1), its answer mapped as that case
 * maps it.
 */
class RepositoryCallTask(
    private val repository: SuperAppMenuRepository,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): Any? =
        SuspendCallTask(repository, repository, id, 1).invoke(scope)
}
