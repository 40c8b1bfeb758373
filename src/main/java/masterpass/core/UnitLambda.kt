package masterpass.core

/**
 * Shared no-op callback.
 *
 * Behavior:
 * - invoke() performs no operation and returns Unit.
 */
object UnitLambda : () -> Unit {
    /**
     * Empty body, so it can be passed wherever a callback is required but no action is wanted.
     */
    override fun invoke() {

    }

}
