package result

import actions.ResponseActionLambda

/** An answer whose status asks the user to act: the body, and the action that its code calls for. */
data class ActionRequired<out T>(val data: T, val action: ResponseActionLambda)
