package storage

import java.io.File

/** The folder a crash reporter keeps its files (settings cache, reports) in. */
class FileStore(val rootDir: File)
