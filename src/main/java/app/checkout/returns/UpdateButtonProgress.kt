package app.checkout.returns

/**
 * Both flags default to false when left out.
 */
data class UpdateButtonProgress(
    val progress: Float,
    val text: String,
    val isPassive: Boolean = false,
    val isClickable: Boolean = false
) : ReturnPopupEvent, ReturnOptionEvent {
    /**
     * The return option screen's form: the button's progress and text, clickable when enabled and
     * passive otherwise (left out: not enabled).
     */
    constructor(buttonProgress: Float, buttonText: String, isEnable: Boolean = false) :
        this(buttonProgress, buttonText, isPassive = !isEnable, isClickable = isEnable)

    /** Whether the button waits (passive), as ReturnOptionFragment reads it. */
    val isLoading: Boolean get() = isPassive
}
