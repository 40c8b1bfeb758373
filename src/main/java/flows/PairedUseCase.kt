package flows

import repository.IoRepository

/** A use case whose flow emits one read of [repository] (MultiActionSuspendLambda kind 12 and 29). */
class PairedUseCase(val repository: IoRepository)
