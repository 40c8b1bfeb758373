package popup

/**
 * A popup that closes by itself a moment after it shows (2 s, MultiSuspendLambda kind 8).
 */
interface AutoDismissDialog {
    fun dismiss()
}
