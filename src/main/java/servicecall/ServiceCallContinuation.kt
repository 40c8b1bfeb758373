package servicecall

import java.util.concurrent.atomic.AtomicReference

/**
 * The follow-up of a screen's service call that ServiceContainer holds; [ref] is the one shared
 * connection of the image requests, published once (CommonUtilsKt.renderWithContext).
 */
class ServiceCallContinuation {
    companion object {
        @JvmField
        val ref: AtomicReference<Any?> = AtomicReference(null)
    }
}
