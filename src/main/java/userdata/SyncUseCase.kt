package userdata

import repository.IoRepository

/** A use case whose flow emits one read of [repository] (MultiActionSuspendLambda kind 23). */
class SyncUseCase(val repository: IoRepository)
