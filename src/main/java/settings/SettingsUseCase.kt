package settings

import repository.IoRepository

/** A use case whose flow emits one read of [repository] (MultiActionSuspendLambda kind 14). */
class SettingsUseCase(val repository: IoRepository)
