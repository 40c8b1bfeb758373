package content

import api.ApiResult
import kotlinx.coroutines.flow.Flow

/** Handles a content screen's event: loads the content it names ([contentKey]) through [repositories]. */
class ContentEventHandler(val repositories: ContentRepositories, val contentKey: String)

/** The repositories a content event loads from. */
class ContentRepositories(val productRepository: ContentRepository)

/** Loads a content page by its key; one result. */
fun interface ContentRepository {
    fun getContent(contentKey: String): Flow<ApiResult>
}
