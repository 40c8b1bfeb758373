package repository

import app.core.NetworkClient

/** The payment SDK's calls for the bank installment plans over its API client, which the SDK's coroutine bodies read as [remoteDataSource]. */
class BankInstallmentRepository(val remoteDataSource: NetworkClient)
