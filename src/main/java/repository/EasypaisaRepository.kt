package repository

import app.core.NetworkClient

/** The payment SDK's calls for Easypaisa's payment over its API client, which the SDK's coroutine bodies read as [remoteDataSource]. */
class EasypaisaRepository(val remoteDataSource: NetworkClient)
