package usecase

import repository.IoRepository

/** A use case whose flow emits one read of [repository] (MultiActionSuspendLambda kind 7). */
class FetchUseCase(val repository: IoRepository)
