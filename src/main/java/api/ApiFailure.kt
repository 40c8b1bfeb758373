package api

import app.favorite2.StateFavorite

/**
 * What a request's flow emits when the request starts ([isStart] true) and when it ends (false), so
 * that a screen can count its running requests.
 */
data class ApiFailure(val isStart: Boolean) : ApiResult, StateFavorite<Nothing>
