package app.decoder

import kotlin.coroutines.CoroutineContext
import localdata.LocalDataSource
import providers.RepositoryHolder

/**
 * The stored texts' use case as favorites.ui.FlowBuilder hands it to CheckoutLambda kind 28: the
 * texts kept on the device (its repository), read in [coroutineContext].
 */
class DecoderPair(
    repository: LocalDataSource,
    @JvmField val coroutineContext: CoroutineContext,
) : RepositoryHolder(repository)
