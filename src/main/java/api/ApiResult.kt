package api

/**
 * What a load's flow emits, as LoadingViewModel reads it: [ApiFailure] when a request starts or
 * ends, [Failure] when it failed, [SuccessResult] and [RetryResult] with the answer.
 */
interface ApiResult
