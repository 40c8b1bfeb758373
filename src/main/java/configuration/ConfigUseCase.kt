package configuration

import configdata.ConfigRepository

/** A use case whose flow emits one read of [repository] (MultiActionSuspendLambda kind 28). */
class ConfigUseCase(val repository: ConfigRepository)
