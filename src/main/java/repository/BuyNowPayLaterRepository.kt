package repository

import app.core.NetworkClient

/** The payment SDK's calls for buy-now-pay-later (Souhoola and the like) over its API client, which the SDK's coroutine bodies read as [remoteDataSource]. */
class BuyNowPayLaterRepository(val remoteDataSource: NetworkClient)
