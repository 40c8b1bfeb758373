package repository

import app.core.NetworkClient

/** The payment SDK's calls for Forsa's plans, offers and loans over its API client, which the SDK's coroutine bodies read as [remoteDataSource]. */
class ForsaRepository(val remoteDataSource: NetworkClient)
