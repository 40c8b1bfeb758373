package repository

import app.core.NetworkClient

/** The payment SDK's calls for valU's plans and code check over its API client, which the SDK's coroutine bodies read as [remoteDataSource]. */
class ValuRepository(val remoteDataSource: NetworkClient)
