package app.pelriro.usecase

/** An error of kind [type] with the message to show (the favourites flow's failure carries one). */
class ErrorInfo(val type: Int) {
    var message: String? = null
}
