package app.lists

/** The basket's list request (BranchingSuspendLambda kind 14): the list's id, 0 for the customer's own. */
data class ListRequest(val listId: Long)
