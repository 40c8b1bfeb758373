package configdata

import repository.IoRepository

/** The configuration repository whose reads the settings and config use cases emit. */
class ConfigRepository(reads: List<suspend () -> Any?>) : IoRepository(reads = reads)
