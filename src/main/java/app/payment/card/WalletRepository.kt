package app.payment.card

import app.core.NetworkClient

/** The payment SDK's wallet calls over its API client, which the SDK's coroutine bodies read as [remoteDataSource]. */
class WalletRepository(val remoteDataSource: NetworkClient)
