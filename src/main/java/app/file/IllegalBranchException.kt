package app.file

/**
 * Thrown where a `when` over a closed set of cases meets a value that none of its branches takes,
 * or where such a branch fails with [cause].
 */
class IllegalBranchException : NoWhenBranchMatchedException {
    constructor() : super()

    /** The number names the branch table that had no match; each caller passes its own. */
    constructor(table: Int) : super("No branch matched in table $table")

    constructor(cause: Throwable) : super(cause)
}
