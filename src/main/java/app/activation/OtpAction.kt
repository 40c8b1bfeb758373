package app.activation

/** What the OTP dialog tells its view model. */
interface OtpAction {
    /** A code was typed; it is checked once it has five digits. */
    open class Activation(val activationCode: String?) : OtpAction

    /** The code as the digit fields send it on each change. */
    class OnActivationCodeChanged(activationCode: String) : Activation(activationCode)

    /** The countdown's remaining time, sent with the analytics events. */
    data class Timer(val remainingSeconds: Int) : OtpAction
}

/** The countdown ran out: the time error shows. */
object OtpActionObject : OtpAction

/** The "send again" button: a new code is requested. */
object ResendCodeAction : OtpAction

/** What the OTP view model tells its dialog once. */
interface OtpEvent

/** A new code was sent: the dialog empties its fields and restarts the countdown. */
object OtpResetEvent : OtpEvent
