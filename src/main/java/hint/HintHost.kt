package hint

/** The screen that shows a hint, told when the hint has been shown. */
class HintHost(val callback: Callback) {
    fun interface Callback {
        fun onHintShown()
    }
}
