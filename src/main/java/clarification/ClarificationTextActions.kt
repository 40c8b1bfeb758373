package clarification

/**
 * The clarification screen's two small actions, chosen by [kind]: 0 reads the clarification type
 * that the route carries (null when the arguments hold none), 1 goes back and gives null.
 */
class ClarificationTextActions(
    private val fragment: ClarificationTextFragment,
    private val kind: Int,
) : () -> Int? {
    override fun invoke(): Int? {
        if (kind == 0) {
            val arguments = fragment.arguments ?: return null
            return if (arguments.containsKey("initialTabPosition")) arguments.getInt("initialTabPosition") else null
        }
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        return null
    }
}
