package app.payment.card

import app.core.NetworkClient

/**
 * The payment SDK's card calls (OmanNet's code check, saving a card) over its API client, which the
 * coroutine bodies read as [remoteDataSource] and as [dataSource].
 */
class CardRepository(val remoteDataSource: NetworkClient) {
    val dataSource: NetworkClient
        get() = remoteDataSource
}
