package taltatia

import resultadapters.ShareIcon

/**
 * Kinds 0 and 1 resolve a string resource id to its text; any other kind forwards
 * a clicked share icon to the view model.
 */
class ResultLambda(
    private val fragment: PelsaBexResultFragment,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The value must be an Int resource id, otherwise the cast throws
                // ClassCastException.
                return fragment.stringResourceManager.getString(value as Int)
            }
            1 -> {
                return fragment.stringResourceManager.getString(value as Int)
            }
            else -> {
                // The value must be a ShareIcon; the result is always Unit.
                fragment.getViewModel().onEvent(ShareIconClicked(value as ShareIcon))
                return Unit
            }
        }
    }
}
