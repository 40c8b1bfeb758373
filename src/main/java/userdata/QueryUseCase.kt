package userdata

import repository.IoRepository

/** A use case whose flow emits one read of [repository] (MultiActionSuspendLambda kind 24). */
class QueryUseCase(val repository: IoRepository)
