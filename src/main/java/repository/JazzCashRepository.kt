package repository

import app.core.NetworkClient

/** The payment SDK's calls for JazzCash's payment over its API client, which the SDK's coroutine bodies read as [remoteDataSource]. */
class JazzCashRepository(val remoteDataSource: NetworkClient)
