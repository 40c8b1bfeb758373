package flows

import repository.IoRepository

/** A use case whose flow emits one read of [repository] (MultiActionSuspendLambda kind 11). */
class FlowUseCase(val repository: IoRepository)
