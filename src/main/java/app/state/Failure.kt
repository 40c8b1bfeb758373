package app.state

import app.favorite2.StateFavorite
import app.pelriro.usecase.ErrorInfo

/** A favourites flow's failure, with the error it carries. */
data class Failure(val error: ErrorInfo) : StateFavorite<Nothing>
