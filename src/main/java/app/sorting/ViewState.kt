/*
 * Holds the five strings the sheet shows. The no-argument constructor gives a state with every
 * text empty, and create builds a state from named values.
 */
package app.sorting

data class ViewState(
    val cancel: String,
    val apply: String,
    val title: String,
    val buttonTitle: String,
    val sortingAlgorithmText:String
) {
    /**
     * Sets every field to an empty string, so a default instance needs no arguments.
     */
    constructor() : this(
        cancel = "",
        apply = "",
        title = "",
        buttonTitle = "",
        sortingAlgorithmText = ""
    )

    companion object {
        fun create(
            cancel: String,
            apply: String,
            title: String,
            buttonTitle: String,
            sortingAlgorithmText: String
        ) = ViewState(
            cancel = cancel,
            apply = apply,
            title = title,
            buttonTitle = buttonTitle,
            sortingAlgorithmText = sortingAlgorithmText
        )
    }
}
