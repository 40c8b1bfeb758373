/*
 * Defines an open IOException subtype for file failures; one constructor builds its message from
 * the file, an optional second file and a reason.
 */
package app.file

import java.io.File
import java.io.IOException

open class FileOperationException : IOException {
    constructor(file: File, other: File?, reason: String) : super(file.toString() + (if (other != null) " -> $other" else "") + ": $reason")
    constructor() : super()
    constructor(message: String) : super(message)
    constructor(throwable: Throwable) : super(throwable)
}
