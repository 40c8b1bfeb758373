package repositories

import datasource.RemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher
import preferences.AppPreferences
import session.UserProvider

/**
 * The item request's repository (MultiStepSuspendLambda's kinds 3 and 8): the remote source the
 * request goes through, the stored guest id for a guest and the signed-in user otherwise.
 */
class ItemRepository(
    val dataSource: ItemDataSource,
    val preferences: AppPreferences,
    val userProvider: UserProvider,
) {
    /** Kind 8 runs the request on the data source's dispatcher. */
    val dispatcher: CoroutineDispatcher get() = dataSource.dispatcher
}

/** The remote source of the item request: its service and the dispatcher its calls run on. */
class ItemDataSource(val service: ItemService, dispatcher: CoroutineDispatcher) : RemoteDataSource(dispatcher)
