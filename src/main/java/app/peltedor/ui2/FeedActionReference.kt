package app.peltedor.ui2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a method of a screen or view that takes no argument (a swipe animation
 * shown, a story finished), as the shrinker merged such references into one class: it calls the
 * method that its name and JVM signature name on its receiver.
 */
class FeedActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    private val ownerClass: Class<*> = owner

    override fun invoke(): Any? = BoundMethods.call(boundReceiver, ownerClass, name, signature, emptyArray())
}
