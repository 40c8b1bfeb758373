package repository

import app.core.NetworkClient

/** The payment SDK's calls for the payment inquiry over its API client, which the SDK's coroutine bodies read as [remoteDataSource]. */
class InquiryRepository(val remoteDataSource: NetworkClient)
