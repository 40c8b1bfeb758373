package popup

/**
 * A popup that closes by itself after 5 s (MultiSuspendLambda kind 21).
 */
interface TimedDialog {
    fun dismiss()
}
