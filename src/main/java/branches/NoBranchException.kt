package branches

/** A `when` whose value matched none of its branches. */
class NoBranchException(val code: Int) : RuntimeException()
