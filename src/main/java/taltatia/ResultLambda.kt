package taltatia

/**
 * Kinds 0 and 1 resolve a string resource id to its text; any other kind forwards
 * a clicked share icon to the view model.
 */
internal class ResultLambda(
    private val fragment: PelsaBexResultFragment,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The value must be an Int resource id, otherwise the cast throws
                // ClassCastException.
                return fragment.stringResources.getString(value as Int)
            }
            1 -> {
                return fragment.stringResources.getString(value as Int)
            }
            else -> {
                // The value must be a SharePlatform; the result is always Unit.
                fragment.viewModel.handleAction(OnSharePlatformButtonClicked(value as SharePlatform))
                return Unit
            }
        }
    }
}
