package usecase

import repository.IoRepository

/** A use case whose flow emits one read of [repository] (MultiActionSuspendLambda kind 25). */
class RefreshUseCase(val repository: IoRepository)
