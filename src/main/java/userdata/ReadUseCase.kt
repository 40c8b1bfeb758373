package userdata

import repository.IoRepository

/** A use case whose flow emits one read of [repository] (MultiActionSuspendLambda kind 22). */
class ReadUseCase(val repository: IoRepository)
