package app.checkout.address

import api.ApiFailure
import api.ApiResult
import api.Failure
import api.SuccessResult

/** Runs [action] with the answer when this result of a load is a success. */
fun ApiResult.onSuccess(action: (Any?) -> Unit): ApiResult {
    if (this is SuccessResult) action(args)
    return this
}

/** Runs [action] with the exception when this result of a load is a failure. */
fun ApiResult.onError(action: (Throwable) -> Unit): ApiResult {
    if (this is Failure) action(exception)
    return this
}

/** Runs [action] when this result marks a load starting. */
fun ApiResult.onLoading(action: () -> Unit): ApiResult {
    if (this is ApiFailure && isStart) action()
    return this
}
