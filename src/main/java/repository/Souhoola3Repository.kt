package repository

import app.core.NetworkClient

/** The payment SDK's calls for Souhoola's plans and payment over its API client, which the SDK's coroutine bodies read as [remoteDataSource]. */
class Souhoola3Repository(val remoteDataSource: NetworkClient)
