package app.action

/**
 * OrderReturnProgress() means zero progress, empty text, active, not clickable.
 */
data class OrderReturnProgress(
    val progress: Float = 0f,
    val text: String = "",
    val isPassive: Boolean = false,
    val isClickable: Boolean = false
)
