package masterpass

/** How the MasterPass 3-D Secure page ended: cancelled, or succeeded or failed with its text. */
sealed interface MasterPassEvent {
    object Cancel : MasterPassEvent

    data class Success(val threeDText: String?) : MasterPassEvent

    data class Failure(val threeDText: String?) : MasterPassEvent
}
