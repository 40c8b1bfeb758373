package app.peltedor.ui2

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to a one-argument method of a screen (a card click, an item tap, a favourite
 * check), as the shrinker merged such references into one class: it calls the method that its
 * name and JVM signature name on its receiver and returns what the method returns.
 * [caseIndex] is the number of the merged case; the method's name and signature pick the call.
 */
class ReferenceCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    private val ownerClass: Class<*> = owner

    override fun invoke(p1: Any?): Any? = BoundMethods.call(boundReceiver, ownerClass, name, signature, arrayOf(p1))
}
