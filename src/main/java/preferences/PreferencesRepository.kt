package preferences

import repository.IoRepository

/** The preferences repository whose stored values the paired use case emits (read 0). */
class PreferencesRepository(reads: List<suspend () -> Any?>) : IoRepository(reads = reads)
