package app.action

/**
 * OrderReturnProgress() means zero progress, empty text, active, not clickable.
 */
data class OrderReturnProgress(
    val progress: Float = 0f,
    val text: String = "",
    val isPassive: Boolean = false,
    val isClickable: Boolean = false
) {
    /** The view model's form: the button text as [name]. */
    constructor(name: String, isClickable: Boolean) : this(text = name, isClickable = isClickable)
}
